package com.fensanix.api.features.common

import android.os.Parcel
import android.os.Parcelable

/**
 * One HAL link, e.g. {"href": "/network/stops/atco-0001", "name": "High St"}.
 */
data class Link(
    val href: String,
    val name: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel) = Link(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }
}
