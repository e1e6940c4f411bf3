/*
 * Holds a stop's related links and its list of lines, with Moshi generating the JSON adapter. The
 * same data is also flattened into an Android `Parcel`. `writeToParcel` and
 * `Creator.createFromParcel` must read and write the fields in one shared order: four links, a
 * line count, then that many lines.
 */
package com.fensanix.api.features.network.stops

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopLinks(
        @Json(name = "self") var self: Link = Link(""),
        @Json(name = "visits") var visits: Link? = null,
        @Json(name = "vehicles") var vehicles: Link? = null,
        @Json(name = "shapes") var shapes: Link? = null,
        @Json(name = "transmodel:line") var lines: ArrayList<Line> = arrayListOf()
) : Parcelable {
    /**
     * Each `writeParcelable` call also records null links, and the size goes before the items so
     * the reader knows how many to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(self, flags)
        parcel.writeParcelable(visits, flags)
        parcel.writeParcelable(vehicles, flags)
        parcel.writeParcelable(shapes, flags)
        parcel.writeInt(lines.size)
        for (line in lines) {
            parcel.writeParcelable(line, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StopLinks> {
        override fun createFromParcel(parcel: Parcel): StopLinks {
            // `StopLinks`'s class loader is used to find the `Link` and `Line` classes while
            // unmarshalling.
            val self = parcel.readParcelable<Link>(StopLinks::class.java.classLoader)
            val visits = parcel.readParcelable<Link>(StopLinks::class.java.classLoader)
            val vehicles = parcel.readParcelable<Link>(StopLinks::class.java.classLoader)
            val shapes = parcel.readParcelable<Link>(StopLinks::class.java.classLoader)
            val linesSize = parcel.readInt()
            val lines = ArrayList<Line?>(linesSize)
            // A count of zero gives an empty range, so no lines are read.
            for (item in 1..linesSize) {
                lines.add(parcel.readParcelable<Line>(StopLinks::class.java.classLoader))
            }
            // The list is built as `Line?` because `readParcelable` can return null; the unchecked
            // cast does not filter such entries, and `self!!` throws if the parcel held a null
            // first link.
            @Suppress("UNCHECKED_CAST")
            return StopLinks(self!!, visits, vehicles, shapes, lines as ArrayList<Line>)
        }

        override fun newArray(size: Int): Array<StopLinks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopLinks> = Creator()
    }
}
