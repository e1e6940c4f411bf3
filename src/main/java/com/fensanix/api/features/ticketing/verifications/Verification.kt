package com.fensanix.api.features.ticketing.verifications

import android.os.Parcel
import android.os.Parcelable

class Verification : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Verification> {
            override fun createFromParcel(parcel: Parcel) = Verification()

            override fun newArray(size: Int): Array<Verification?> = arrayOfNulls(size)
        }
    }
}
