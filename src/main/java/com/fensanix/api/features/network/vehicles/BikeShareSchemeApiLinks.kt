/*
 * A Parcelable data class holds the list of scheme links and is compared and hashed by that list
 * alone. It is written to a parcel as a count followed by each link, so the nested Creator can
 * rebuild the list in the same order.
 */
package com.fensanix.api.features.network.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.Links
import com.fensanix.api.features.common.Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BikeShareSchemeApiLinks(
    @Json(name = "scheme")
    var schemes: ArrayList<Link> = arrayListOf()
) : Links() {

    /**
     * Kept consistent with equals, which also looks only at schemes.
     */
    override fun hashCode(): Int = schemes.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BikeShareSchemeApiLinks) return false

        return schemes == other.schemes
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(schemes.size)
        for (scheme in schemes) {
            dest.writeParcelable(scheme, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BikeShareSchemeApiLinks> {
        override fun createFromParcel(parcel: Parcel): BikeShareSchemeApiLinks {
            val size = parcel.readInt()
            // readParcelable can return null, so entries are collected as Link? and cast to the
            // declared list type at the end.
            val schemes = ArrayList<Link?>(size)
            repeat(size) {
                schemes.add(parcel.readParcelable(BikeShareSchemeApiLinks::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return BikeShareSchemeApiLinks(schemes as ArrayList<Link>)
        }

        override fun newArray(size: Int) = arrayOfNulls<BikeShareSchemeApiLinks>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android parcel system looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BikeShareSchemeApiLinks> = Creator()
    }
}
