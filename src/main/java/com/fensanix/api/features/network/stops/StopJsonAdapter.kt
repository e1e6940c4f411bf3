/*
 * Converts between JSON objects and `Stop` values using Moshi, delegating each property to a child
 * adapter obtained from the shared `Moshi` instance. `fromJson` walks the object key by key and
 * keeps a bit mask recording which of the nine keys appeared. When every key appeared, it calls
 * the regular constructor. Otherwise it calls a reflectively found constructor that takes the
 * mask, so omitted keys fall back to `Stop`'s defaults. `toJson` writes all nine properties back
 * under the same JSON names.
 */
package com.fensanix.api.features.network.stops

import com.fensanix.api.features.network.TransportMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.callumtaylor.geojson.Point
import java.lang.reflect.Constructor

class StopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stop>() {

    /**
     * The position of each name here is the index `selectName` returns, so branches 0 to 8 below
     * depend on this exact order; "_links" is the JSON key for the `links` property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "commonName", "localityName", "stopType", "indicator", "bearing", "atcoCode",
            "_links", "location", "href")

    /**
     * The last argument only labels errors; this one adapter also reads `atcoCode` and `href`.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "commonName")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "localityName")

    private val transportModeAdapter = moshi.adapter<TransportMode>(TransportMode::class.java, emptySet(), "stopType")

    private val bearingAdapter = moshi.adapter<Bearing>(Bearing::class.java, emptySet(), "bearing")

    private val stopLinksAdapter = moshi.adapter<StopLinks>(StopLinks::class.java, emptySet(), "links")

    private val nullablePointAdapter = moshi.adapter<Point?>(Point::class.java, emptySet(), "location")

    /**
     * Caches the defaults-aware constructor after its first lookup; if two threads race, both find
     * the same constructor, so either write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<Stop>? = null

    override fun fromJson(reader: JsonReader): Stop? {
        var commonName: String? = null
        var localityName: String? = null
        var stopType: TransportMode? = null
        var indicator: String? = null
        var bearing: Bearing? = null
        var atcoCode: String? = null
        var links: StopLinks? = null
        var location: Point? = null
        var href: String? = null
        // Starts with all 32 bits set; seeing key n clears bit `1 shl n`, so any of the low nine
        // bits still set afterwards marks a key that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key has its name and value both skipped so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commonName = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws a `JsonDataException`
                    // naming the property and key, whereas an absent key only leaves its bit set.
                    if (commonName == null) {
                        throw Util.unexpectedNull("commonName", "commonName", reader)
                    }
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    // Nullable properties accept null and still clear their bit, so an explicit
                    // null is kept rather than replaced by a default.
                    localityName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    stopType = transportModeAdapter.fromJson(reader)
                    if (stopType == null) {
                        throw Util.unexpectedNull("stopType", "stopType", reader)
                    }
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    indicator = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    bearing = bearingAdapter.fromJson(reader)
                    if (bearing == null) {
                        throw Util.unexpectedNull("bearing", "bearing", reader)
                    }
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    atcoCode = stringAdapter.fromJson(reader)
                    if (atcoCode == null) {
                        throw Util.unexpectedNull("atcoCode", "atcoCode", reader)
                    }
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    links = stopLinksAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "_links", reader)
                    }
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    location = nullablePointAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull("_href", "href", reader)
                    }
                    mask = mask and (0x100.inv())
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // `0xfffffe00` is the start value with bits 0 to 8 cleared. For example, if only
        // "location" is missing, bit `0x80` survives, the mask is `0xfffffe80`, and the else
        // branch runs.
        if (mask == 0xfffffe00.toInt()) {
            Stop.CREATOR
            return Stop(
                    commonName as String,
                    localityName,
                    stopType as TransportMode,
                    indicator,
                    bearing as Bearing,
                    atcoCode as String,
                    links as StopLinks,
                    location,
                    href as String)
        } else {
            // The lookup asks for the nine property types plus an `Int` mask and Moshi's marker
            // class, matching the synthetic constructor Kotlin emits for default arguments.
            val localConstructor = constructorRef
            val constructor = localConstructor ?: Stop::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    TransportMode::class.java, String::class.java, Bearing::class.java, String::class.java,
                    StopLinks::class.java, Point::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Each bit still set in `mask` tells that constructor to use the default for that
            // parameter, and the trailing null fills the marker slot.
            return constructor.newInstance(
                    commonName,
                    localityName,
                    stopType,
                    indicator,
                    bearing,
                    atcoCode,
                    links,
                    location,
                    href,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Stop?) {
        // This adapter never writes JSON null itself; callers wanting that wrap it with
        // `nullSafe()`.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The properties are written in the same order and under the same keys that `fromJson`
        // accepts, so output can be read back by this adapter.
        writer.beginObject()
        writer.name("commonName")
        stringAdapter.toJson(writer, value.commonName)
        writer.name("localityName")
        nullableStringAdapter.toJson(writer, value.localityName)
        writer.name("stopType")
        transportModeAdapter.toJson(writer, value.stopType)
        writer.name("indicator")
        nullableStringAdapter.toJson(writer, value.indicator)
        writer.name("bearing")
        bearingAdapter.toJson(writer, value.bearing)
        writer.name("atcoCode")
        stringAdapter.toJson(writer, value.atcoCode)
        writer.name("_links")
        stopLinksAdapter.toJson(writer, value.links)
        writer.name("location")
        nullablePointAdapter.toJson(writer, value.location)
        writer.name("href")
        // The property `_href` goes out under key "href", mirroring branch 8 of `fromJson`.
        stringAdapter.toJson(writer, value._href)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 26 is the exact length of "GeneratedJsonAdapter(Stop)": 20 + 1 + 4 + 1.
        return buildString(26) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Stop")
            append(')')
        }
    }
}
