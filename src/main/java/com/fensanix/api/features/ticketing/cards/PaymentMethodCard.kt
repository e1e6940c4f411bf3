/*
 * A saved payment card as the API returns it, which also goes into an Android Parcel through
 * writeToParcel and comes back out through CREATOR.
 */
package com.fensanix.api.features.ticketing.cards

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.Links
import com.fensanix.api.features.ticketing.checkout.CardType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, token, the expiry fields, last4 and providerId have no defaults, so the JSON must carry each
 * of them.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodCard(
    val id: String,
    val token: String,
    val brand: CardType = CardType.Unknown,
    val expiryMonth: Int,
    val expiryYear: Int,
    val last4: String,
    @Json(name = "providerId") val paymentProvider: String,
    @Json(name = "_links") val links: Links = Links(),
    val isDefault: Boolean = false
) : Parcelable {
    /**
     * Fields are positional: createFromParcel reads them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(token)
        // The brand is written as its enum name. createFromParcel restores it with valueOf, which
        // throws for any name CardType lacks.
        dest.writeString(brand.name)
        dest.writeInt(expiryMonth)
        dest.writeInt(expiryYear)
        dest.writeString(last4)
        dest.writeString(paymentProvider)
        dest.writeParcelable(links, flags)
        // Written as 1 or 0; on reading, any int other than 1 becomes false.
        dest.writeInt(if (isDefault) 1 else 0)
    }

    /**
     * Writes no file descriptors, so this returns 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodCard> {
            override fun createFromParcel(parcel: Parcel) = PaymentMethodCard(
                parcel.readString()!!,
                parcel.readString()!!,
                CardType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(PaymentMethodCard::class.java.classLoader)!!,
                parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<PaymentMethodCard?> = arrayOfNulls(size)
        }
    }
}
