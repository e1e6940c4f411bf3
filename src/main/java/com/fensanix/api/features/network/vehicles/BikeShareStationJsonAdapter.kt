/*
 * Moshi adapter for BikeShareStation covering id, name, location, capacity, _links and available.
 * id, name, location and capacity are required: a JSON null throws during reading and a missing
 * key throws when the station is built. Only links has a constructor default, so one mask bit
 * picks the direct constructor or the reflective defaults constructor. available is read
 * separately and assigned after construction, and toJson leaves it out.
 */
package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.callumtaylor.geojson.Point
import java.lang.reflect.Constructor

class BikeShareStationJsonAdapter(moshi: Moshi) : JsonAdapter<BikeShareStation>() {
    /**
     * Indices 0 to 5 follow this order and select the branches in fromJson; unknown keys get -1
     * and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "location",
        "capacity",
        "_links",
        "available")

    @Volatile
    private var constructorRef: Constructor<BikeShareStation>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")
                private val pointAdapter: JsonAdapter<Point> = moshi.adapter<Point>(Point::class.java,
        emptySet(), "location")
                /**
                 * Shared by capacity and available, and built for the primitive int type.
                 */
                private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "capacity")
                private val bikeShareStationLinksAdapter: JsonAdapter<BikeShareStationLinks> =
                moshi.adapter<BikeShareStationLinks>(BikeShareStationLinks::class.java,
        emptySet(), "links")

    /**
     * 21 + 16 + 1 characters, so 38 fits the text exactly.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BikeShareStation").append(')')
    }

    override fun fromJson(reader: JsonReader): BikeShareStation {
        var id: String? = null
        var name: String? = null
        var location: Point? = null
        var capacity: Int? = null
        var links: BikeShareStationLinks? = null
        // Starts at 0, so a station whose JSON has no available key gets 0.
        var available = 0
        // Only bit 4, for links as the fifth constructor parameter, is ever cleared; the first
        // four parameters have no defaults and so have no bits.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any required field throws unexpectedNull at once, naming both
                // the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> location = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                3 -> capacity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity", "capacity", reader)
                4 -> {
                    links = bikeShareStationLinksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("links", "_links", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // "available" is not a constructor parameter: it is set on the built station.
                5 -> available = intAdapter.fromJson(reader) ?: 0
            }
        }
        reader.endObject()
        // With _links read, the mask is 0xffffffef and the direct constructor runs; the cast
        // cannot fail because _links rejects null. Otherwise bit 4 stays set, the mask is -1 and
        // the defaults constructor fills in links. Either way the also block then copies available
        // onto the result.
        return (if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BikeShareStation(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader), location ?: throw
                Util.missingProperty("location", "location", reader), capacity ?: throw
                Util.missingProperty("capacity", "capacity", reader), links as BikeShareStationLinks)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: BikeShareStation::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Point::class.java, Int::class.javaPrimitiveType!!,
                BikeShareStationLinks::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Required values are still checked here, so a station missing name throws
            // missingProperty whichever path is taken.
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader), location ?: throw
                Util.missingProperty("location", "location", reader), capacity ?: throw
                Util.missingProperty("capacity", "capacity", reader), links, mask0, null)
        }).also { it.available = available }
    }

    /**
     * Key order matches the options list, without available.
     */
    override fun toJson(writer: JsonWriter, value_: BikeShareStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        pointAdapter.toJson(writer, value_.location)
        writer.name("capacity")
        intAdapter.toJson(writer, value_.capacity)
        writer.name("_links")
        bikeShareStationLinksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
