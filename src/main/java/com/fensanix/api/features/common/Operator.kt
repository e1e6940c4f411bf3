package com.fensanix.api.features.common

import android.os.Parcel
import android.os.Parcelable

class Operator : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Operator> {
            override fun createFromParcel(parcel: Parcel) = Operator()

            override fun newArray(size: Int): Array<Operator?> = arrayOfNulls(size)
        }
    }
}
