package com.fensanix.puffin.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows a voucher code as it is typed in capitals, in dash-separated groups of four
 * ("ABCD-EFGH-IJKL"), keeping the cursor at the end.
 */
class VoucherTextFormatter(private val editText: EditText) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = s.toString().uppercase().replace(Regex("[^0-9A-Z]"), "").chunked(4).joinToString("-")
        if (formatted == s.toString()) return
        formatting = true
        s.replace(0, s.length, formatted)
        editText.setSelection(s.length)
        formatting = false
    }
}
