/*
 * Converts ChargesApiEmbeds to and from a JSON object holding one charges array of Charge items,
 * with each element handled by Moshi's list adapter. fromJson records in mask0 whether charges was
 * read. If it was, fromJson calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, so the class's default for
 * charges applies. toJson always writes the charges key.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargesApiEmbedsJsonAdapter(moshi: Moshi) : JsonAdapter<ChargesApiEmbeds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charges")

    private val listOfChargeAdapter: JsonAdapter<List<Charge>> =
            moshi.adapter<List<Charge>>(Types.newParameterizedType(List::class.java,
                    Charge::class.java), emptySet(), "charges")

    @Volatile
    private var constructorRef: Constructor<ChargesApiEmbeds>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChargesApiEmbeds").append(')')
    }

    override fun fromJson(reader: JsonReader): ChargesApiEmbeds {
        var charges: List<Charge>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null array fails here. An absent key leaves bit 0 set, so the default
                    // list is used.
                    charges = listOfChargeAdapter.fromJson(reader)
                    if (charges == null) {
                        throw Util.unexpectedNull("charges", "charges", reader)
                    }
                    // Clears bit 0: -1 AND 0xfffffffe gives 0xfffffffe, which is the value the
                    // check after the loop expects.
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
            ChargesApiEmbeds(
                    charges = charges!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChargesApiEmbeds> = this.constructorRef ?:
            ChargesApiEmbeds::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // On this path charges is null and bit 0 is still set, so the constructor substitutes
            // its default list instead of keeping the null.
            localConstructor.newInstance(charges, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChargesApiEmbeds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charges")
        listOfChargeAdapter.toJson(writer, value.charges)
        writer.endObject()
    }
}
