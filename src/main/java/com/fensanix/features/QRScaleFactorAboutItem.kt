/*
 * The row's text reads BarcodeView's shared scale factor. A tap opens a single-choice dialog over
 * all ScaleFactor values with the current one checked. Picking one writes the shared factor,
 * refreshes this row, and rebuilds the list when the tap came from AboutActivity.
 */
package com.fensanix.features

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fensanix.R
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.features.tickets.ui.view.BarcodeView
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str

/**
 * The settings row of the QR-code size experiment: shows the barcodes' scale and lets the user
 * pick another one, used by every barcode from then on.
 */
class QRScaleFactorAboutItem(context: Context) : AboutItem(type = 1), View.OnClickListener {

    /**
     * Registering itself as the listener makes the row tappable. Calling invalidate here fills the
     * title and info before any list refresh.
     */
    init {
        listener = this
        invalidate(context)
    }

    override fun invalidate(context: Context) {
        title = str(R.string.qr_scale_factor_title)
        additionalInfo = label(BarcodeView.scaleFactor)
    }

    override fun onClick(v: View) {
        val factors = BarcodeView.ScaleFactor.values()
        AlertDialog.Builder(v.context)
            .setTitle(R.string.qr_scale_factor_title)
            .setSingleChoiceItems(factors.map { label(it) }.toTypedArray(), factors.indexOf(BarcodeView.scaleFactor)) { dialog, index ->
                BarcodeView.scaleFactor = factors[index]
                invalidate(v.context)
                (v.context as? AboutActivity)?.refreshItems()
                // A single-choice list does not close on selection, so the dialog is dismissed by
                // hand after the pick.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The factor is shown as a truncated percentage. For example, a value of 1.5 gives 150.0, then
     * 150, then "150%".
     */
    private fun label(factor: BarcodeView.ScaleFactor) = "${(factor.value * 100).toInt()}%"
}
