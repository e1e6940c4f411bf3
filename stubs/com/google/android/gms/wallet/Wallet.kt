// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, which no registry serves):
// the members the checkout calls. Google Pay is never ready here and takes no payment: isReadyToPay
// answers false and every payment sheet ends cancelled. Tasks and status codes are the real
// play-services-tasks and -basement.
package com.google.android.gms.wallet

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int) = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options.environment)
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

/**
 * What the stand-in answers to isReadyToPay: not ready. Tests may set an error for the check to fail
 * with, as when Google Play services are unavailable; they must set it back.
 */
object StandInGooglePay {
    var readinessError: Exception? = null
}

class PaymentsClient internal constructor(val environment: Int) {
    /**
     * Not ready: no Google Pay account can be had here.
     */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> =
        StandInGooglePay.readinessError?.let { Tasks.forException<Boolean>(it) } ?: Tasks.forResult(false)

    /**
     * The payment sheet, which the user leaves without paying.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData?> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
}

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

/**
 * What the payment sheet answers, as JSON; it travels in an Intent extra.
 */
class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    fun putIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA, json)
    }

    companion object {
        private const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun fromJson(json: String) = PaymentData(json)

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA)?.let { PaymentData(it) }
    }
}
