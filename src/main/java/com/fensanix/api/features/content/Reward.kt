/*
 * Carries a partner's reward between Android components as a Parcelable: five strings go first,
 * then a presence flag and, only when a location exists, its two coordinates; createFromParcel
 * reads them back in the same order.
 */
package com.fensanix.api.features.content

import android.os.Parcel
import android.os.Parcelable
import net.callumtaylor.geojson.Point

/**
 * An offer a partner gives the operator's passengers, e.g. a discount at a café near a stop.
 */
data class Reward(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val partner: String = "",
    val imageUrl: String = "",
    val location: Point? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(partner)
        dest.writeString(imageUrl)
        // The 0/1 flag tells createFromParcel whether two doubles follow; without it the reader
        // could not tell a missing location from the data after it.
        dest.writeInt(if (location == null) 0 else 1)
        location?.let {
            // Longitude goes before latitude, and createFromParcel passes the two doubles to Point
            // in the order it reads them.
            dest.writeDouble(it.longitude)
            dest.writeDouble(it.latitude)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reward> {
            override fun createFromParcel(parcel: Parcel) = Reward(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 1) Point(parcel.readDouble(), parcel.readDouble()) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Reward>(size)
        }
    }
}
