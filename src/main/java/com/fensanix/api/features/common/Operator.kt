package com.fensanix.api.features.common

import android.os.Parcel
import android.os.Parcelable

data class Operator(
    val name: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Operator> {
            override fun createFromParcel(parcel: Parcel) = Operator(parcel.readString()!!)

            override fun newArray(size: Int): Array<Operator?> = arrayOfNulls(size)
        }
    }
}
