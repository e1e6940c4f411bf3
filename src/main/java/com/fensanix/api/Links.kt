package com.fensanix.api

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.common.Link

/**
 * Base of a HAL "_links" object. It is concrete so that a property typed as Links can be read on
 * its own; subclasses add their named links and may write their own parcel layout.
 */
open class Links : Parcelable {
    var self: Link = Link("")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(self, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Links> {
            override fun createFromParcel(parcel: Parcel): Links = Links().apply {
                self = parcel.readParcelable(Links::class.java.classLoader)!!
            }

            override fun newArray(size: Int): Array<Links?> = arrayOfNulls(size)
        }
    }
}
