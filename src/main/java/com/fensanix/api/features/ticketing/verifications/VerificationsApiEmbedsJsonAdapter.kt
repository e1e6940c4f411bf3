/*
 * Converts VerificationsApiEmbeds to and from a JSON object whose only recognised key,
 * "verification:active", maps to the verifications property. fromJson skips every other key and
 * rejects an explicit null list. It uses mask0 to note whether the key appeared: if present, it
 * calls the constructor directly; if absent, it calls the reflective defaults constructor, cached
 * in constructorRef, which fills in the declared default of an empty list. toJson always writes
 * the key, even for an empty list.
 */
package com.fensanix.api.features.ticketing.verifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class VerificationsApiEmbedsJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationsApiEmbeds>() {
    /**
     * Index 0 is the only match selectName can return from these options; every other name yields
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "verification:active")
    private val arrayListOfVerificationAdapter: JsonAdapter<ArrayList<Verification>> = moshi.adapter<ArrayList<Verification>>(Types.newParameterizedType(ArrayList::class.java, Verification::class.java), emptySet(), "verifications")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VerificationsApiEmbeds>? = null
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("VerificationsApiEmbeds").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VerificationsApiEmbeds {
        var verifications: ArrayList<Verification>? = null
        // Only bit 0 is used, matching verifications as the single parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    verifications = arrayListOfVerificationAdapter.fromJson(reader)
                    if (verifications == null) {
                        throw Util.unexpectedNull("verifications", "verification:active", reader)
                    }
                    // Clears bit 0 to record that the list was supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if the key is present, -1 and 0xfffffffe gives 0xfffffffe, so the direct call
        // runs. If the key is absent, mask0 stays -1 with bit 0 set, so the reflective call passes
        // null for verifications and the defaults constructor substitutes arrayListOf().
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return VerificationsApiEmbeds(
                    verifications = verifications as ArrayList<Verification>
            )
        }
        // Reflectively invoke the synthetic defaults constructor (defaults are specified in kotlin)
        @Suppress("UNCHECKED_CAST")
        return (this.constructorRef ?: VerificationsApiEmbeds::class.java.getDeclaredConstructor(ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it}).newInstance(
                 verifications,
                 mask0,
        null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VerificationsApiEmbeds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verification:active")
        arrayListOfVerificationAdapter.toJson(writer, value.verifications)
        writer.endObject()
    }
}
