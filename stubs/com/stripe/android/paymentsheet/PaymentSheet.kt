// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet; see com/stripe/android/
// PaymentConfiguration.kt for why): its styling classes as plain values, and a FlowController that
// chooses no payment method and whose every payment ends cancelled. Only tests may make it answer
// otherwise, through StandInPaymentSheet.
package com.stripe.android.paymentsheet

import androidx.annotation.FontRes
import androidx.fragment.app.Fragment
import com.stripe.android.paymentsheet.model.PaymentOption

class PaymentSheet private constructor() {

    data class Appearance(
        val colorsLight: Colors = Colors(),
        val colorsDark: Colors = Colors(),
        val shapes: Shapes = Shapes(),
        val typography: Typography = Typography.default,
        val primaryButton: PrimaryButton = PrimaryButton(),
    )

    data class Colors(
        val primary: Int = 0,
        val surface: Int = 0,
        val component: Int = 0,
        val componentBorder: Int = 0,
        val componentDivider: Int = 0,
        val onComponent: Int = 0,
        val subtitle: Int = 0,
        val placeholderText: Int = 0,
        val onSurface: Int = 0,
        val appBarIcon: Int = 0,
        val error: Int = 0,
    )

    data class Shapes(val cornerRadiusDp: Float = 6f, val borderStrokeWidthDp: Float = 1f)

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null, val borderStrokeWidthDp: Float? = null)

    data class PrimaryButton(val shape: PrimaryButtonShape = PrimaryButtonShape())

    data class Typography(val sizeScaleFactor: Float, @FontRes val fontResId: Int?) {
        companion object {
            val default = Typography(sizeScaleFactor = 1f, fontResId = null)
        }
    }

    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    data class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val appearance: Appearance = Appearance(),
    )

    interface FlowController {
        fun configureWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null, callback: ConfigCallback)

        fun getPaymentOption(): PaymentOption?

        fun presentPaymentOptions()

        fun confirm()

        fun interface ConfigCallback {
            fun onConfigured(success: Boolean, error: Throwable?)
        }

        companion object {
            /**
             * The fragment is ignored: Stripe's FlowController registers with it for the sheet's
             * result, while this one calls the callbacks directly.
             */
            @JvmStatic
            fun create(
                fragment: Fragment,
                paymentOptionCallback: PaymentOptionCallback,
                paymentResultCallback: PaymentSheetResultCallback,
            ): FlowController = StandInFlowController(paymentOptionCallback, paymentResultCallback)
        }
    }
}

fun interface PaymentOptionCallback {
    fun onPaymentOption(paymentOption: PaymentOption?)
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}

/**
 * What the stand-in sheet answers: no method chosen and every payment cancelled. Tests may set a
 * method and a result; they must set them back.
 */
object StandInPaymentSheet {
    var paymentOption: PaymentOption? = null
    var result: PaymentSheetResult = PaymentSheetResult.Canceled
}

private class StandInFlowController(
    private val paymentOptionCallback: PaymentOptionCallback,
    private val paymentResultCallback: PaymentSheetResultCallback,
) : PaymentSheet.FlowController {
    private var option: PaymentOption? = null
    private var configured = false

    override fun configureWithPaymentIntent(
        paymentIntentClientSecret: String,
        configuration: PaymentSheet.Configuration?,
        callback: PaymentSheet.FlowController.ConfigCallback,
    ) {
        // Only an empty secret fails here; Stripe's controller also fetches the intent from its
        // servers before answering.
        configured = paymentIntentClientSecret.isNotEmpty()
        callback.onConfigured(configured, if (configured) null else IllegalArgumentException("No client secret"))
    }

    override fun getPaymentOption() = option

    /**
     * No sheet is shown: the chosen method is whatever StandInPaymentSheet holds, passed straight
     * to the callback.
     */
    override fun presentPaymentOptions() {
        option = StandInPaymentSheet.paymentOption
        paymentOptionCallback.onPaymentOption(option)
    }

    /**
     * Without a configured intent and a chosen method nothing can be paid.
     */
    override fun confirm() {
        paymentResultCallback.onPaymentSheetResult(
            if (configured && option != null) StandInPaymentSheet.result
            else PaymentSheetResult.Failed(IllegalStateException("No payment method was chosen"))
        )
    }
}
