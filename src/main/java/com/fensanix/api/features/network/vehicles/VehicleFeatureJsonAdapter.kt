/*
 * Converts between a VehicleFeature and its JSON object with the keys "geometry", "properties" and
 * "_embedded", passing each value to a nested Moshi adapter. fromJson records the keys it saw in a
 * bitmask. When all three appear it calls the constructor directly. Otherwise it calls a
 * constructor found by reflection that takes the mask, so absent parameters get their defaults.
 * toJson writes the three keys back in a fixed order.
 */
package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import net.callumtaylor.geojson.Point

class VehicleFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleFeature>() {
    /**
     * selectName returns a key's index in this list, so the order fixes both the when branch and
     * the mask bit: "geometry" is 0 with bit 0x1, and "_embedded" is 2 with bit 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geometry",
            "properties", "_embedded")

    private val pointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java,
            emptySet(), "location")

    private val vehicleFeaturePropertiesAdapter: JsonAdapter<VehicleFeatureProperties>
            = moshi.adapter(VehicleFeatureProperties::class.java, emptySet(), "properties")

    private val vehicleFeatureEmbedsAdapter: JsonAdapter<VehicleFeatureEmbeds> =
            moshi.adapter(VehicleFeatureEmbeds::class.java, emptySet(), "embeds")

    @Volatile
    private var constructorRef: Constructor<VehicleFeature>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VehicleFeature").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleFeature {
        var location: Point? = null
        var properties: VehicleFeatureProperties? = null
        var embeds: VehicleFeatureEmbeds? = null
        // Starts with all bits set and each key found clears its own bit, so a bit still set marks
        // an absent key. A repeated key overwrites the value and clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = pointAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("location", "geometry", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    properties = vehicleFeaturePropertiesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("properties", "properties", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    embeds = vehicleFeatureEmbedsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("embeds", "_embedded", reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared: every property was present, so no defaults are needed
        return if (mask == 0xfffffff8.toInt()) {
            VehicleFeature(
                    location = location as Point,
                    properties = properties as VehicleFeatureProperties,
                    embeds = embeds as VehicleFeatureEmbeds
            )
        } else {
            // Example: without "_embedded" the mask ends as 0xfffffffc with bit 0x4 still set, so
            // this path runs and the constructor uses the default for embeds.
            val localConstructor = constructorRef ?:
                    VehicleFeature::class.java.getDeclaredConstructor(Point::class.java,
                    VehicleFeatureProperties::class.java,
                    VehicleFeatureEmbeds::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            localConstructor.newInstance(location, properties, embeds,  mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleFeature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geometry")
        pointAdapter.toJson(writer, value_.location)
        writer.name("properties")
        vehicleFeaturePropertiesAdapter.toJson(writer, value_.properties)
        writer.name("_embedded")
        vehicleFeatureEmbedsAdapter.toJson(writer, value_.embeds)
        writer.endObject()
    }
}
