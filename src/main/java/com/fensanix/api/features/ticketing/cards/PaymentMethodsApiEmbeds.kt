/*
 * Holds the list of payment-method cards embedded in an API response, read from the JSON key
 * "payment-method", and flattens it into an Android Parcel and back.
 */
package com.fensanix.api.features.ticketing.cards

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.Embeds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PaymentMethodsApiEmbeds (
        @Json(name = "payment-method")
        var paymentMethods: ArrayList<PaymentMethodCard> = ArrayList()
) : Embeds() {

    /**
     * Writes the count first and then each card; createFromParcel reads in that same order, so the
     * two must change together. An empty list writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            with(paymentMethods) {
                writeInt(size)
                forEach { writeParcelable(it, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodsApiEmbeds> {
            override fun createFromParcel(parcel: Parcel): PaymentMethodsApiEmbeds {
                val count = parcel.readInt()
                return PaymentMethodsApiEmbeds(ArrayList<PaymentMethodCard>(count).apply {
                    repeat(count) {
                        // Cards are read with this class's class loader, which readParcelable uses
                        // to load each card's class.
                        add(parcel.readParcelable(PaymentMethodsApiEmbeds::class.java.classLoader))
                    }
                })
            }

            override fun newArray(size: Int): Array<PaymentMethodsApiEmbeds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
