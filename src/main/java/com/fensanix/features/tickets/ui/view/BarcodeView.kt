package com.fensanix.features.tickets.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A ticket's barcode. Its size is the view's times [scaleFactor], which the application may set
 * (and reset to [defaultScaleFactor]).
 */
class BarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    enum class ScaleFactor(val value: Float) { x0_6(0.6f), x0_8(0.8f), x1_0(1.0f) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension((measuredWidth * scaleFactor.value).toInt(), (measuredHeight * scaleFactor.value).toInt())
    }

    companion object {
        @JvmStatic
        var defaultScaleFactor: ScaleFactor = ScaleFactor.x1_0

        @JvmStatic
        var scaleFactor: ScaleFactor = ScaleFactor.x1_0
    }
}
