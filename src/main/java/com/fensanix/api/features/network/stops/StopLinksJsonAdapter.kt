/*
 * Converts between JSON and `StopLinks` using Moshi, tracking which of the five keys appeared in a
 * bit mask. A complete object goes through the primary constructor. A partial one goes through the
 * reflective defaults constructor, so missing keys take the defaults declared on `StopLinks`.
 * `toJson` writes all five properties under the same keys.
 */
package com.fensanix.api.features.network.stops

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopLinks>() {

    /**
     * Branch indices 0 to 4 below follow this order; "transmodel:line" feeds the `lines` property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "self", "visits", "vehicles", "shapes", "transmodel:line")

    private val linkAdapter = moshi.adapter<Link>(Link::class.java, emptySet(), "self")

    private val nullableLinkAdapter = moshi.adapter<Link?>(Link::class.java, emptySet(), "visits")

    /**
     * The parameterized `ArrayList<Line>` type makes Moshi parse each element with the adapter for
     * `Line`.
     */
    private val arrayListOfLineAdapter = moshi.adapter<ArrayList<Line>>(
            Types.newParameterizedType(
                    ArrayList::class.java,
                    Line::class.java), emptySet(), "lines")

    @Volatile
    private var constructorRef: Constructor<StopLinks>? = null

    override fun fromJson(reader: JsonReader): StopLinks? {
        var self: Link? = null
        var visits: Link? = null
        var vehicles: Link? = null
        var shapes: Link? = null
        var lines: ArrayList<Line>? = null
        // Only bits 0 to 4 are used here, one per key, and each is cleared when its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    self = linkAdapter.fromJson(reader)
                    if (self == null) {
                        throw Util.unexpectedNull("self", "self", reader)
                    }
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    // The three optional links accept an explicit null and keep it.
                    visits = nullableLinkAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    vehicles = nullableLinkAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    shapes = nullableLinkAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    lines = arrayListOfLineAdapter.fromJson(reader)
                    // A null `transmodel:line` array is rejected, while a missing one falls back
                    // to an empty list through the defaults constructor.
                    if (lines == null) {
                        throw Util.unexpectedNull("lines", "transmodel:line", reader)
                    }
                    mask = mask and (0x10.inv())
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // `0xffffffe0` means all five low bits are cleared. With only "self" present, the mask is
        // `0xfffffffe`, so visits, vehicles and shapes become null and lines becomes a new empty
        // list.
        if (mask == 0xffffffe0.toInt()) {
            StopLinks.CREATOR
            return StopLinks(self as Link, visits, vehicles, shapes, lines as ArrayList<Line>)
        } else {
            val localConstructor = constructorRef
            // The lookup takes the five parameter types plus the `Int` mask and marker, found once
            // and cached in `constructorRef`.
            val constructor = localConstructor ?: StopLinks::class.java.getDeclaredConstructor(Link::class.java,
                    Link::class.java, Link::class.java, Link::class.java, ArrayList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return constructor.newInstance(self, visits, vehicles, shapes, lines, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StopLinks?) {
        // Null input is refused, so callers needing JSON null use `nullSafe()`.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        linkAdapter.toJson(writer, value.self)
        writer.name("visits")
        nullableLinkAdapter.toJson(writer, value.visits)
        writer.name("vehicles")
        nullableLinkAdapter.toJson(writer, value.vehicles)
        writer.name("shapes")
        nullableLinkAdapter.toJson(writer, value.shapes)
        writer.name("transmodel:line")
        arrayListOfLineAdapter.toJson(writer, value.lines)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 is the exact length of "GeneratedJsonAdapter(StopLinks)": 20 + 1 + 9
        // + 1.
        return buildString(31) {
            append("GeneratedJsonAdapter")
            append('(')
            append("StopLinks")
            append(')')
        }
    }
}
