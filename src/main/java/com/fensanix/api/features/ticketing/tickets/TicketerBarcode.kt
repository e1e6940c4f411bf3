/*
 * Holds the signed barcode data of a ticket of the "ticketer" kind, readable from JSON through
 * Moshi and passable between Android components as a Parcelable. Fields go into the parcel in a
 * fixed order, and CREATOR reads them back in that same order. The key list is stored as a count
 * followed by each key.
 */
package com.fensanix.api.features.ticketing.tickets

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class TicketerBarcode(
        @Json(name = "userId") var userId: String,
        @Json(name = "ticketId") var ticketId: String,
        @Json(name = "validFrom") var validFrom: DateTime = DateTime.now(),
        @Json(name = "payload") var payload: String,
        @Json(name = "signature") var signature: String,
        @Json(name = "keys") var keys: ArrayList<TicketerBarcodeKey> = ArrayList()
) : UserTicketBarcode("ticketer"), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(ticketId)
        // DateTime is stored as a Serializable, so reading it back needs readSerializable and a
        // cast.
        dest.writeSerializable(validFrom)
        dest.writeString(payload)
        dest.writeString(signature)
        // The count comes first so createFromParcel knows how many keys to read; the two methods
        // must stay in step.
        dest.writeInt(keys.size)
        keys.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketerBarcode> = object : Parcelable.Creator<TicketerBarcode> {
            override fun createFromParcel(parcel: Parcel): TicketerBarcode =
                TicketerBarcode(
                    userId = parcel.readString()!!,
                    ticketId = parcel.readString()!!,
                    validFrom = parcel.readSerializable() as DateTime,
                    payload = parcel.readString()!!,
                    signature = parcel.readString()!!,
                    keys = ArrayList<TicketerBarcodeKey>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            this.add(TicketerBarcodeKey.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

            override fun newArray(size: Int): Array<TicketerBarcode?> = arrayOfNulls(size)
        }
    }
}
