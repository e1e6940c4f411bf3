/*
 * Lists vouchers one row each, binding each voucher's code and its embedded topup's title into the
 * list_voucher layout. setItems replaces the whole list at once.
 */
package com.fensanix.features.vouchers.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.ticketing.vouchers.Voucher
import com.fensanix.framework.util.inflate
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ListVoucherBinding

/**
 * The user's vouchers: each code with its topup.
 */
class VoucherListAdapter : RecyclerView.Adapter<VoucherListAdapter.VoucherViewHolder>() {

    private var items: List<Voucher> = emptyList()

    fun setItems(vouchers: List<Voucher>) {
        // The old and new lists are not compared, so every row is redrawn on each call.
        items = vouchers
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VoucherViewHolder(ListVoucherBinding.bind(parent.inflate(R.layout.list_voucher)))

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher = items[position]
        holder.binding.voucherCode.text = voucher.code
        // A voucher with no topup shows an empty title, because setting null text on a TextView
        // displays nothing.
        holder.binding.voucherTitle.text = voucher.embeds.topup?.title
    }

    class VoucherViewHolder(val binding: ListVoucherBinding) : RecyclerView.ViewHolder(binding.root)
}
