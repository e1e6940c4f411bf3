/*
 * Holds one verification parsed from JSON. It can pass through a Parcel as two strings, the status
 * followed by the picture's href.
 */
package com.fensanix.api.features.ticketing.verifications

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.common.Link
import com.squareup.moshi.Json

/**
 * One of the user's verifications: its status ("verified" once checked) and its picture's link.
 */
class Verification(
    val status: String = "",
    @Json(name = "_links") val links: VerificationLinks = VerificationLinks()
) : Parcelable {

    /**
     * The comparison is exact and case-sensitive; any other status, including the empty default,
     * counts as unverified.
     */
    val isVerified: Boolean get() = status == "verified"

    val pictureUrl: String? get() = links.picture?.href

    /**
     * The write order, status then picture href, must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(pictureUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Verification> {
            // A null status reads back as an empty string, and a null href reads back as no
            // picture link.
            override fun createFromParcel(parcel: Parcel) =
                Verification(parcel.readString().orEmpty(), VerificationLinks(parcel.readString()?.let { Link(it) }))

            override fun newArray(size: Int): Array<Verification?> = arrayOfNulls(size)
        }
    }
}

class VerificationLinks(val picture: Link? = null)
