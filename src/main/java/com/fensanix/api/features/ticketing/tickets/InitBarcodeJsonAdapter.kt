/*
 * Reads and writes InitBarcode as a JSON object with six keys, using one String adapter for the
 * text fields and one primitive Int adapter for the two numbers. Each key's position in the
 * options list selects its branch in fromJson. The values gather in local nullables, and the
 * object is built only after the closing brace is read. Five fields are required constructor
 * arguments, while provider is assigned after construction. Writing emits all six keys in a fixed
 * order.
 */
package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitBarcodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitBarcode>() {
    /**
     * A name's index here is its branch number in fromJson's when, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("staticRecord", "signature",
            "transientKey", "transientKeyVersion", "validFor", "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "staticRecord")

    /**
     * The same adapter also serves validFor, though it is named after transientKeyVersion.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "transientKeyVersion")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("InitBarcode").append(')')
    }

    override fun fromJson(reader: JsonReader): InitBarcode {
        reader.beginObject()
        var staticRecord: String? = null
        var signature: String? = null
        var transientKey: String? = null
        var transientKeyVersion: Int? = null
        var validFor: Int? = null
        var provider: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key fails here at once, naming that key; only a
                // key that is wholly absent reaches the checks after endObject.
                0 -> staticRecord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staticRecord",
                        "staticRecord", reader)
                1 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
                        "signature", reader)
                2 -> transientKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transientKey",
                        "transientKey", reader)
                3 -> transientKeyVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transientKeyVersion",
                        "transientKeyVersion", reader)
                4 -> validFor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFor", "validFor",
                        reader)
                5 -> {
                    provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported one at a time in argument order, so the first absent
        // one from staticRecord to validFor is the one named.
        return InitBarcode(
            staticRecord = staticRecord ?: throw Util.missingProperty("staticRecord", "staticRecord", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
            transientKey = transientKey ?: throw Util.missingProperty("transientKey", "transientKey", reader),
            transientKeyVersion = transientKeyVersion ?: throw Util.missingProperty("transientKeyVersion",
                    "transientKeyVersion", reader),
            validFor = validFor ?: throw Util.missingProperty("validFor", "validFor", reader)
        ).apply {
            // A missing provider key leaves whatever value the new object already holds.
            this.provider = provider ?: this.provider
        }
    }

    override fun toJson(writer: JsonWriter, value_: InitBarcode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("staticRecord")
        stringAdapter.toJson(writer, value_.staticRecord)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("transientKey")
        stringAdapter.toJson(writer, value_.transientKey)
        writer.name("transientKeyVersion")
        intAdapter.toJson(writer, value_.transientKeyVersion)
        writer.name("validFor")
        intAdapter.toJson(writer, value_.validFor)
        writer.name("provider")
        // Provider is always written, even when the JSON being read had no such key.
        stringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}
