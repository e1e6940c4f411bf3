/*
 * Holds the active verifications read from the "verification:active" JSON key, and stores them in
 * a Parcel as a count followed by each Verification's own parcel form. Creator reverses this by
 * reading the count and then exactly that many entries.
 */
package com.fensanix.api.features.ticketing.verifications

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.Embeds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationsApiEmbeds @JvmOverloads constructor(
    @Json(name = "verification:active")
    var verifications: ArrayList<Verification> = arrayListOf()
) : Embeds() {
    override fun describeContents(): Int = 0

    /**
     * The count must come before the entries, and each entry must use the layout that
     * Verification.CREATOR reads, or createFromParcel reads misaligned data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(verifications.size)
        for(verification in verifications){
            verification.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<VerificationsApiEmbeds> {
        override fun newArray(size: Int): Array<VerificationsApiEmbeds?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): VerificationsApiEmbeds {
            val count = parcel.readInt()
            val verifications = ArrayList<Verification>(count)
            for (i in 0 until count) {
                verifications.add(Verification.CREATOR.createFromParcel(parcel))
            }
            return VerificationsApiEmbeds(verifications)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationsApiEmbeds> = Creator()
    }
}
