/*
 * Reads and writes the bike-share response JSON object with Moshi, mapping the keys colors,
 * _embedded and _links onto the three constructor arguments of BikeShareApiResponse. fromJson
 * walks the object once and records in a bit mask which keys it saw. It then calls the constructor
 * directly when all three were present, or otherwise reflectively calls the Kotlin defaults
 * constructor so absent fields take their declared defaults. toJson writes the same three keys in
 * a fixed order.
 */
package com.fensanix.api.features.network.vehicles

import com.fensanix.api.features.common.Colours
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BikeShareApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BikeShareApiResponse>() {
    /**
     * Index order matters: selectName returns 0, 1 or 2 for these keys, matching the branches in
     * fromJson, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colors",
        "_embedded",
        "_links")

    /**
     * Cached defaults constructor, marked volatile so a lookup made on one thread is visible to
     * others; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BikeShareApiResponse>? = null

    private val coloursAdapter: JsonAdapter<Colours> = moshi.adapter<Colours>(Colours::class.java,
        emptySet(), "colours")
                private val nullableBikeShareApiEmbedsAdapter: JsonAdapter<BikeShareApiEmbeds?> =
                moshi.adapter<BikeShareApiEmbeds?>(BikeShareApiEmbeds::class.java,
        emptySet(), "embeds")
                private val nullableBikeShareApiLinksAdapter: JsonAdapter<BikeShareApiLinks?> =
                moshi.adapter<BikeShareApiLinks?>(BikeShareApiLinks::class.java,
        emptySet(), "links")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BikeShareApiResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BikeShareApiResponse {
        var colours: Colours? = null
        var embeds: BikeShareApiEmbeds? = null
        var links: BikeShareApiLinks? = null
        // Starts with all bits set, and bits 0, 1 and 2 are cleared as colors, _embedded and
        // _links are read, so with all three present the mask ends as 0xfffffff8.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for colors throws here, unlike the two nullable fields
                    // below, which accept null.
                    colours = coloursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colours",
                        "colors", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    embeds = nullableBikeShareApiEmbedsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    links = nullableBikeShareApiLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: without _links the mask ends as 0xfffffffc, and the still-set bit 2 tells the
        // defaults constructor to use the default for links in place of the null passed in.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BikeShareApiResponse(colours as Colours, embeds, links)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: BikeShareApiResponse::class.java.getDeclaredConstructor(
                Colours::class.java, BikeShareApiEmbeds::class.java, BikeShareApiLinks::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(colours, embeds, links, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BikeShareApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colors")
        coloursAdapter.toJson(writer, value_.colours)
        writer.name("_embedded")
        nullableBikeShareApiEmbedsAdapter.toJson(writer, value_.embeds)
        writer.name("_links")
        nullableBikeShareApiLinksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
