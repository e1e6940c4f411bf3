package com.fensanix.api.features.network.stops

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.network.TransportMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

@JsonClass(generateAdapter = true)
data class Stop(
    val commonName: String = "",
    val localityName: String? = null,
    val stopType: TransportMode = TransportMode.Unknown,
    val indicator: String? = null,
    val bearing: Bearing = Bearing.NotSet,
    val atcoCode: String = "",
    @Json(name = "_links") val links: StopLinks = StopLinks(),
    val location: Point? = null,
    @Json(name = "href") val _href: String = ""
) : Parcelable {
    /**
     * The same stop under the app's own names: name is the common name, type the stop type and id
     * the ATCO code.
     */
    constructor(
        name: String,
        type: TransportMode,
        indicator: String?,
        bearing: Bearing,
        id: String,
        links: StopLinks,
        location: Point?
    ) : this(commonName = name, stopType = type, indicator = indicator, bearing = bearing, atcoCode = id,
        links = links, location = location)

    /**
     * The href the JSON gives, else the self link's.
     */
    val href: String
        get() = _href.ifEmpty { links.self.href }

    /**
     * Fields are positional: createFromParcel reads them back in this order. The location goes as
     * a [longitude, latitude] array, or null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(commonName)
        dest.writeString(localityName)
        dest.writeString(stopType.name)
        dest.writeString(indicator)
        dest.writeString(bearing.name)
        dest.writeString(atcoCode)
        links.writeToParcel(dest, flags)
        dest.writeDoubleArray(location?.let { doubleArrayOf(it.longitude, it.latitude) })
        dest.writeString(_href)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Stop> {
            override fun createFromParcel(parcel: Parcel) = Stop(
                parcel.readString()!!,
                parcel.readString(),
                TransportMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                Bearing.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                StopLinks.CREATOR.createFromParcel(parcel),
                parcel.createDoubleArray()?.let { Point(it[0], it[1]) },
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Stop?> = arrayOfNulls(size)
        }
    }
}
