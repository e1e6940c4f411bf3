/*
 * Lets Moshi read and write the abstract barcode type by choosing a concrete class from the JSON's
 * "provider" member. The factory in adapters returns a BarcodeAdapter only when the requested raw
 * type is exactly that base type, so subclass lookups fall through to their own adapters. fromJson
 * peeks ahead for the provider, then passes the reader, still at the object's start, to the chosen
 * subclass's adapter.
 */
package com.fensanix.api.serialiser

import com.fensanix.api.features.ticketing.tickets.InitBarcode
import com.fensanix.api.features.ticketing.tickets.TicketerBarcode
import com.fensanix.api.features.ticketing.tickets.UserTicketBarcode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads a UserTicketBarcode as the subclass its "provider" names ("ticketer", "init").
 */
object BarcodeJsonConverter {

    private val subtypes = mapOf("ticketer" to TicketerBarcode::class.java, "init" to InitBarcode::class.java)

    val adapters: List<JsonAdapter.Factory> = listOf(JsonAdapter.Factory { type, _, moshi ->
        if (Types.getRawType(type) == UserTicketBarcode::class.java) BarcodeAdapter(moshi) else null
    })

    private class BarcodeAdapter(private val moshi: Moshi) : JsonAdapter<UserTicketBarcode>() {
        override fun fromJson(reader: JsonReader): UserTicketBarcode? {
            // peekJson reads from a copy of the stream, so reader itself has not moved past the
            // opening brace; use closes that copy afterwards.
            val provider = reader.peekJson().use { peek ->
                var value: String? = null
                peek.beginObject()
                while (peek.hasNext()) {
                    if (peek.nextName() == "provider") value = peek.nextString() else peek.skipValue()
                }
                value
            }
            // A missing or unknown provider, e.g. {"provider": "other"}, skips the whole object
            // and yields null instead of failing.
            val subtype = subtypes[provider] ?: run { reader.skipValue(); return null }
            // The provider is not null here, since null is not a key of subtypes. It is copied
            // onto the result so the instance carries the name it was chosen by.
            return moshi.adapter(subtype).fromJson(reader)?.also { it.provider = provider!! }
        }

        override fun toJson(writer: JsonWriter, value: UserTicketBarcode?) {
            // Writes with the adapter of the value's runtime class, so the subclass's fields are
            // written. The cast only lets that adapter accept the base type.
            if (value == null) writer.nullValue() else
                @Suppress("UNCHECKED_CAST")
                (moshi.adapter(value.javaClass) as JsonAdapter<UserTicketBarcode>).toJson(writer, value)
        }
    }
}
