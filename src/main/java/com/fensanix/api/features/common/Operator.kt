/*
 * Holds an operator's name, logo, blurb and contact details as plain strings, each defaulting to
 * empty, and passes them between Android components as a Parcelable by writing the seven strings
 * in declaration order.
 */
package com.fensanix.api.features.common

import android.os.Parcel
import android.os.Parcelable

data class Operator(
    val name: String = "",
    val logo: String = "",
    val blurb: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val address: String = "",
    val openTimes: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(name, logo, blurb, phoneNumber, email, address, openTimes).forEach(dest::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Operator> {
            // Each string is read back with !!, which holds because writeToParcel writes seven
            // non-null strings; the reads must keep the same order as the list in writeToParcel,
            // or values land in the wrong fields.
            override fun createFromParcel(parcel: Parcel) =
                Operator(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Operator?> = arrayOfNulls(size)
        }
    }
}
