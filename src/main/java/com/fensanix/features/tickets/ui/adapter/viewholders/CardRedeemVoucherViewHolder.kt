/*
 * Binds a voucher-entry card whose input is formatted as the user types and whose redeem button
 * normalises the text and hands it to a callback. The keyboard's Go action calls the button's
 * click, so both paths share one length check, one tracking call and the keyboard hiding.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.tickets.api.Tracker
import com.fensanix.framework.util.hideKeyboard
import com.fensanix.puffin.databinding.ListTopupVoucherRedeemCardBinding
import com.fensanix.puffin.util.VoucherTextFormatter
import com.google.android.material.button.MaterialButton

class CardRedeemVoucherViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding =
        ListTopupVoucherRedeemCardBinding.bind(view)

    private val codeInput: EditText = binding.codeInput
    private val redeemButton: MaterialButton = binding.redeemButton

    fun bind(redeemCallback: (String) -> Unit = {}) {

        //binds voucher text formatting if not already set
        if (codeInput.tag == null) {
            codeInput.addTextChangedListener(VoucherTextFormatter(codeInput))
            // The tag records that the formatter is attached, so rebinding a recycled holder does
            // not stack a second one.
            codeInput.tag = true
        }

        // Keyboard Enter button pressed
        codeInput.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                redeemButton.performClick()
                true
            } else {
                false
            }
        }

        redeemButton.setOnClickListener {
            // Keeps only digits and uppercase letters and regroups them in fours, so lowercase
            // input is dropped. Twelve characters give "ABCD-EFGH-IJKL", length 14. Eleven give
            // length 13, and the tap does nothing.
            val code = codeInput.text.toString()
                .replace(Regex("[^0-9A-Z]"), "")
                .chunked(4)
                .joinToString("-")

            // at least 12 code characters (three groups of four)
            if (code.length >= 14) {
                Tracker.tracker.tappedRedeemVoucher(itemView.context)
                codeInput.hideKeyboard()
                redeemCallback(code)
            }
        }
    }
}
