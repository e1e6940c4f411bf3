package com.fensanix.api.features.network.lines

import android.os.Parcel
import android.os.Parcelable

class Line : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Line> {
            override fun createFromParcel(parcel: Parcel) = Line()

            override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
        }
    }
}
