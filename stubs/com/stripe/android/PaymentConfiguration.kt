// Stand-in for Stripe's Android SDK set-up (com.stripe:stripe-android is served, but its PaymentSheet
// needs Compose and Google Pay libraries no registry here serves, and Stripe's servers): the keys
// the checkout hands it are kept, nothing is sent anywhere.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String, val stripeAccountId: String?) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration = checkNotNull(instance) { "PaymentConfiguration.init was not called" }
    }
}
