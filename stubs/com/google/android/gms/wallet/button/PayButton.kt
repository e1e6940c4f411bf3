// Stand-in for Google Pay's button (play-services-wallet, which no registry serves): a plain button
// with its label; its options are kept.
package com.google.android.gms.wallet.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class PayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var options: ButtonOptions? = null
        private set

    init {
        isClickable = true
        addView(TextView(context).apply {
            text = "Google Pay"
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Only stores the options: unlike Google's PayButton, the theme, type, corner radius and
     * payment methods never change how this button looks.
     */
    fun initialize(options: ButtonOptions) {
        this.options = options
    }
}

class ButtonOptions private constructor(
    val buttonTheme: Int,
    val buttonType: Int,
    val cornerRadius: Int,
    val allowedPaymentMethods: String,
) {
    class Builder internal constructor() {
        private var buttonTheme = 1
        private var buttonType = 1
        private var cornerRadius = 0
        private var allowedPaymentMethods = "[]"

        fun setButtonTheme(theme: Int) = apply { buttonTheme = theme }

        fun setButtonType(type: Int) = apply { buttonType = type }

        fun setCornerRadius(radius: Int) = apply { cornerRadius = radius }

        fun setAllowedPaymentMethods(json: String) = apply { allowedPaymentMethods = json }

        fun build() = ButtonOptions(buttonTheme, buttonType, cornerRadius, allowedPaymentMethods)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
