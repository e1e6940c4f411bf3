/*
 * Maps PassengerClass to and from a JSON object with id, quantity and name. Id and name are
 * required and are checked after the object closes, while quantity is the one field tracked in a
 * bit mask. When quantity was read, the plain constructor is used. Otherwise a cached reflective
 * constructor receives the mask, so quantity falls back to its declared default.
 */
package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassengerClassJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassengerClass>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "quantity")

    @Volatile
    private var constructorRef: Constructor<PassengerClass>? = null

    /**
     * 36 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PassengerClass").append(')')
    }

    override fun fromJson(reader: JsonReader): PassengerClass {
        // Starts at 0 rather than null because the reflective call passes it to a primitive int
        // parameter; when the key is missing, the value comes from quantity's default, not from
        // this 0.
        var quantity: Int? = 0
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        // Only bit 1, quantity's argument position, is ever cleared; id and name rely on the null
        // checks instead.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading quantity leaves -1 with bit 1 cleared, which is 0xfffffffd; without it the mask
        // stays -1 and the reflective path runs.
        if (mask == 0xfffffffd.toInt()) {
            return PassengerClass(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                quantity = quantity!!,
                name = name ?: throw Util.missingProperty("name", "name", reader)
            )
        }
        // Looked up once and kept in the volatile field; a race on first use only repeats the
        // lookup.
        val localConstructor: Constructor<PassengerClass> = this.constructorRef ?:
        PassengerClass::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Id and name are checked before the reflective call, so a missing one throws without
        // reaching it.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            quantity,
            name ?: throw Util.missingProperty("name", "name", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengerClass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
