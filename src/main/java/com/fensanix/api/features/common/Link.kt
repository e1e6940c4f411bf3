package com.fensanix.api.features.common

import android.os.Parcel
import android.os.Parcelable

/**
 * One HAL link, e.g. {"href": "/network/stops/atco-0001", "name": "High St"}. template marks an
 * href that is a URI template (e.g. ".../timetables{?direction,date}"); it is set by the app, not
 * read from JSON.
 */
data class Link(
    val href: String,
    val name: String? = null,
    @Transient val template: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
        dest.writeString(name)
        dest.writeInt(if (template) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel) = Link(parcel.readString()!!, parcel.readString(), parcel.readInt() == 1)

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }
}
