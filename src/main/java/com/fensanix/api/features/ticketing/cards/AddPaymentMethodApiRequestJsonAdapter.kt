/*
 * Converts AddPaymentMethodApiRequest to and from a JSON object with a single "tokenId" string,
 * using a String adapter obtained from Moshi. fromJson skips unknown names, rejects an explicit
 * null and tracks in a one-bit mask whether tokenId was seen. A token that was seen goes to the
 * ordinary constructor. An absent one leads to a reflective call to Kotlin's synthetic
 * default-argument constructor, which is looked up once and kept in constructorRef.
 */
package com.fensanix.api.features.ticketing.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddPaymentMethodApiRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentMethodApiRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tokenId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tokenId")
    @Volatile
    private var constructorRef: Constructor<AddPaymentMethodApiRequest>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AddPaymentMethodApiRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddPaymentMethodApiRequest {
        var mask0 = -1
        var tokenId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tokenId = stringAdapter.fromJson(reader)
                    if (tokenId == null) {
                        // A JSON null for tokenId fails here rather than reaching the non-null
                        // property.
                        throw Util.unexpectedNull("tokenId", "tokenId", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when bit 0 was cleared, meaning tokenId was read, can the direct call be used.
        return if (mask0 == 0xfffffffe.toInt()) {
            AddPaymentMethodApiRequest(
                    tokenId = tokenId!!
            )
        } else {
            val localConstructor: Constructor<AddPaymentMethodApiRequest>? = this.constructorRef
            val constructor: Constructor<AddPaymentMethodApiRequest> =
                    localConstructor ?: AddPaymentMethodApiRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With bit 0 still set, the constructor ignores the null tokenId passed here and
            // applies its default; the trailing null fills the marker parameter.
            constructor.newInstance(tokenId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddPaymentMethodApiRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokenId")
        stringAdapter.toJson(writer, value_.tokenId)
        writer.endObject()
    }
}
