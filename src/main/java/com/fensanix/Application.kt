/*
 * Sets both the default and current barcode scale factor to x0_8 on creation.
 */
package com.fensanix

import com.fensanix.features.tickets.ui.view.BarcodeView

class Application : BaseOperatorApplication() {
    init {
        BarcodeView.defaultScaleFactor = BarcodeView.ScaleFactor.x0_8
        BarcodeView.scaleFactor = BarcodeView.ScaleFactor.x0_8
    }
}
