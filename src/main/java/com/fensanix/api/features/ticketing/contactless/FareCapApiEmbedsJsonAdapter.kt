/*
 * Converts FareCapApiEmbeds to and from a JSON object whose cap_progress array holds FareCap items
 * and maps to the Kotlin property progress. When cap_progress is read and non-null, fromJson
 * clears bit 0 of mask0 and then calls the plain constructor. When the key is absent, it falls
 * back to the defaults constructor, found by reflection and cached in constructorRef, so the
 * default list applies. A JSON null for cap_progress fails rather than falling back.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FareCapApiEmbedsJsonAdapter(moshi: Moshi) : JsonAdapter<FareCapApiEmbeds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cap_progress")

    private val listOfFareCapAdapter: JsonAdapter<List<FareCap>> =
            moshi.adapter<List<FareCap>>(Types.newParameterizedType(List::class.java,
                    FareCap::class.java), emptySet(), "progress")

    @Volatile
    private var constructorRef: Constructor<FareCapApiEmbeds>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FareCapApiEmbeds").append(')') }

    override fun fromJson(reader: JsonReader): FareCapApiEmbeds {
        var progress: List<FareCap>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    progress = listOfFareCapAdapter.fromJson(reader)
                    // Rejecting null here is what makes the later progress!! on the direct path
                    // unable to fail.
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "cap_progress", reader)
                    }
                    // Clears bit 0, giving 0xfffffffe, which is the value the check after the loop
                    // compares against.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            FareCapApiEmbeds(
                    progress = progress!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FareCapApiEmbeds> = this.constructorRef ?:
            FareCapApiEmbeds::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Passes null for progress with bit 0 still set, which tells the constructor to use
            // its default list.
            localConstructor.newInstance(progress, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FareCapApiEmbeds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cap_progress")
        listOfFareCapAdapter.toJson(writer, value.progress)
        writer.endObject()
    }
}
