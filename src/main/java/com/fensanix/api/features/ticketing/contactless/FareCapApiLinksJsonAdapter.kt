/*
 * Converts FareCapApiLinks to and from a JSON object holding a single self link, handled by
 * Moshi's Link adapter. Once self has been read and found non-null, fromJson clears bit 0 of mask0
 * and calls the constructor directly. If self is absent, it calls the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef, so the class's default for self is used.
 * Unknown keys are skipped, and toJson always writes self.
 */
package com.fensanix.api.features.ticketing.contactless

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FareCapApiLinksJsonAdapter(moshi: Moshi) : JsonAdapter<FareCapApiLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("self")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter<Link>(Link::class.java, emptySet(),
            "self")

    @Volatile
    private var constructorRef: Constructor<FareCapApiLinks>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FareCapApiLinks").append(')') }

    override fun fromJson(reader: JsonReader): FareCapApiLinks {
        var self: Link? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    self = linkAdapter.fromJson(reader)
                    // An explicit JSON null for self is rejected here. Only an absent self leads
                    // to the default.
                    if (self == null) {
                        throw Util.unexpectedNull("self", "self", reader)
                    }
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
        // mask0 equals 0xfffffffe only after self was read; otherwise it is still -1 and the
        // fallback path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            FareCapApiLinks(
                    self = self!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FareCapApiLinks> = this.constructorRef ?:
            FareCapApiLinks::class.java.getDeclaredConstructor(Link::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // self is null here with bit 0 set, so the constructor supplies its default. The
            // reflective lookup happens on the first fallback and is reused afterwards.
            localConstructor.newInstance(self, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FareCapApiLinks?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        linkAdapter.toJson(writer, value.self)
        writer.endObject()
    }
}
