/*
 * Converts between a Vehicle and its JSON object with eight keys. Four are strings read by one
 * shared String adapter, "location" is a nullable Point, "bearing" is a nullable Int, and "_links"
 * and "_embedded" use nested adapters. fromJson clears one mask bit per key it meets and skips
 * keys it does not know. It builds the Vehicle directly when all eight bits are cleared, and
 * otherwise through a cached constructor found by reflection that takes the mask. toJson writes
 * every key back in a fixed order.
 */
package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import net.callumtaylor.geojson.Point

class VehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Vehicle>() {
    /**
     * Each key's index here is its when branch, and its mask bit is 1 shl index, from "id" at 0
     * with 0x1 to "_embedded" at 7 with 0x80. A new key must be appended with a matching branch,
     * bit, full-mask constant and constructor signature.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "operator",
            "direction", "destination", "location", "bearing", "_links", "_embedded")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePointAdapter: JsonAdapter<Point?> =
            moshi.adapter(Point::class.java, emptySet(), "location")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "bearing")

    private val vehicleLinksAdapter: JsonAdapter<VehicleLinks> = moshi.adapter(
            VehicleLinks::class.java, emptySet(), "links")

    private val vehicleEmbedsAdapter: JsonAdapter<VehicleEmbeds>
            = moshi.adapter(VehicleEmbeds::class.java, emptySet(), "embeds")

    @Volatile
    private var constructorRef: Constructor<Vehicle>? = null

    /**
     * 29 is the result's exact length: 21 for "GeneratedJsonAdapter(", 7 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Vehicle").append(')')
    }

    override fun fromJson(reader: JsonReader): Vehicle {
        var id: String? = null
        var operator: String? = null
        var direction: String? = null
        var destination: String? = null
        var location: Point? = null
        var bearing: Int? = null
        var links: VehicleLinks? = null
        var embeds: VehicleEmbeds? = null
        // Example: an object with every key except "location" leaves only bit 0x10 set among the
        // low eight, so the mask ends as 0xffffff10 and the default path is taken.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    operator = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("operator_", "operator", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    direction = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("direction", "direction", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    destination = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("destination", "destination", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // A JSON null is kept as null and still clears bit 0x10. An explicit null and
                    // an absent "location" therefore differ: only the absent case falls back to
                    // the constructor default.
                    location = nullablePointAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    bearing = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    links = vehicleLinksAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("links", "_links", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    embeds = vehicleEmbedsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("embeds", "_embedded", reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight bits cleared: every property was present, so no defaults are needed
        return if (mask == 0xffffff00.toInt()) {
            // The casts cannot fail here, because each non-nullable local is assigned only when
            // its adapter returned non-null, and a cleared bit proves that assignment happened.
            Vehicle(
                    id = id as String,
                    operator = operator as String,
                    direction = direction as String,
                    destination = destination as String,
                    location = location,
                    bearing = bearing,
                    links = links as VehicleLinks,
                    embeds = embeds as VehicleEmbeds
            )
        } else {
            // The lookup lists the eight property types in constructor order, then the primitive
            // Int mask and the marker type. If these stop matching the class,
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
                    Vehicle::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Point::class.java, Int::class.javaObjectType, VehicleLinks::class.java,
                    VehicleEmbeds::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker slot, which only gives this constructor a
            // distinct signature.
            localConstructor.newInstance(id, operator, direction, destination, location,
                    bearing, links, embeds, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Vehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("operator")
        stringAdapter.toJson(writer, value_.operator)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        // Nullable fields are still named; whether a null value is actually written depends on the
        // writer's serializeNulls setting.
        writer.name("location")
        nullablePointAdapter.toJson(writer, value_.location)
        writer.name("bearing")
        nullableIntAdapter.toJson(writer, value_.bearing)
        writer.name("_links")
        vehicleLinksAdapter.toJson(writer, value_.links)
        writer.name("_embedded")
        vehicleEmbedsAdapter.toJson(writer, value_.embeds)
        writer.endObject()
    }
}
