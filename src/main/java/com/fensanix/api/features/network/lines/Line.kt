/*
 * Models a network line decoded from HAL JSON, with an embedded operator and brand and its links,
 * and passes it between Android components as a Parcelable. Several getters return the same data
 * under other names: longName and shortName both return name, colors returns colours and mode
 * returns type. writeToParcel and createFromParcel must stay in step. The required fields go as
 * one string array, then the weighting, and each optional part goes as a nullable array or
 * Parcelable.
 */
package com.fensanix.api.features.network.lines

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.TransportMode
import com.squareup.moshi.Json

/**
 * A line (service) of the network. Lower weighting lists first.
 */
data class Line(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val via: String = "",
    @Json(name = "colors") val colours: Colours = Colours(),
    val type: TransportMode = TransportMode.Unknown,
    val weighting: Int = 0,
    @Json(name = "_embedded") val embeds: LineEmbeds = LineEmbeds(),
    @Json(name = "_links") val links: LineLinks = LineLinks()
) : Parcelable {
    val longName: String
        get() = name

    val shortName: String
        get() = name

    /**
     * A line built with the default LineLinks yields the href of Link("").
     */
    val href: String
        get() = links.self.href

    val colors: Colours
        get() = colours

    val mode: TransportMode
        get() = type

    /**
     * The route's detail line: the places it runs via.
     */
    val detail: String
        get() = via

    /**
     * The operator's name, or null when the line has none.
     */
    val operatorName: String?
        get() = embeds.operator?.name?.takeIf { it.isNotEmpty() }

    /**
     * The operator's code, or "" when the line has no operator.
     */
    val operator: String
        get() = embeds.operator?.code.orEmpty()

    /**
     * Fields are positional: createFromParcel reads them back in this order. Optional parts
     * (operator, brand, timetable link) go as a string array, or null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads these by index: fields[4] and fields[5] are the colours, and
        // fields[6] is the mode's enum name.
        dest.writeStringArray(arrayOf(id, name, description, via, colours.background, colours.foreground, type.name))
        dest.writeInt(weighting)
        // Without an operator this writes a null array, so createStringArray returns null and the
        // line comes back with no operator.
        dest.writeStringArray(embeds.operator?.run { arrayOf(id, key, name) })
        dest.writeStringArray(embeds.brand?.run { arrayOf(id, name) })
        // This is written apart from the brand's strings, and it ends up in LineBrandLinks only
        // when the brand array read back is non-null.
        dest.writeParcelable(embeds.brand?.links?.file, flags)
        dest.writeParcelable(links.self, flags)
        // The timetable link goes as [href, direction], or as null when the line has no timetable.
        dest.writeStringArray(links.timetable?.run { arrayOf(href, direction) })
        dest.writeParcelable(links.vehicles, flags)
        dest.writeParcelable(links.shapes, flags)
        dest.writeParcelable(links.assets, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Line> {
            override fun createFromParcel(parcel: Parcel): Line {
                // The links were written with writeParcelable, so reading them back needs a class
                // loader that can find Link.
                val loader = Line::class.java.classLoader
                val fields = parcel.createStringArray()!!
                val weighting = parcel.readInt()
                // The indexes follow the [id, key, name] order that writeToParcel uses.
                val operator = parcel.createStringArray()?.let { LineOperator(it[0]!!, it[1]!!, it[2]!!) }
                val brand = parcel.createStringArray()
                val brandFile = parcel.readParcelable<Link>(loader)
                val embeds = LineEmbeds(operator, brand?.let { LineBrand(it[0]!!, it[1]!!, LineBrandLinks(brandFile)) })
                // The reads follow the write order of self, timetable, vehicles, shapes and
                // assets. Only self is unwrapped with !!, because links.self is non-null whenever
                // it is written.
                val links = LineLinks(
                    parcel.readParcelable(loader)!!,
                    parcel.createStringArray()?.let { TimetableLink(it[0]!!, it[1]!!) },
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader)
                )
                // Example: a line of type Bus stores "Bus" in fields[6], and valueOf turns it back
                // into TransportMode.Bus; valueOf throws if the string names no constant.
                return Line(fields[0]!!, fields[1]!!, fields[2]!!, fields[3]!!, Colours(fields[4], fields[5]),
                    TransportMode.valueOf(fields[6]!!), weighting, embeds, links)
            }

            override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
        }
    }
}
