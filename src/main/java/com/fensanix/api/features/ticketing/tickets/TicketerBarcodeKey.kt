/*
 * A Parcelable with no state: writing stores nothing and reading builds a fresh instance, so a
 * Parcel round trip always yields an empty key.
 */
package com.fensanix.api.features.ticketing.tickets

import android.os.Parcel
import android.os.Parcelable

class TicketerBarcodeKey : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketerBarcodeKey> {
            override fun createFromParcel(parcel: Parcel) = TicketerBarcodeKey()

            override fun newArray(size: Int): Array<TicketerBarcodeKey?> = arrayOfNulls(size)
        }
    }
}
