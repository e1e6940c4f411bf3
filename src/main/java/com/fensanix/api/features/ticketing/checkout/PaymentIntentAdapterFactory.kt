/*
 * Supplies Moshi with a single adapter for the abstract PaymentIntent type. To read, it peeks
 * ahead to find the gateway, then hands the unmoved reader to that gateway subclass's adapter. To
 * write, it picks the adapter by the value's gateway property.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a PaymentIntent as the gateway's subclass its "gateway" member names ("stripe" when it
 * has none), and writes each subclass with its own adapter.
 */
object PaymentIntentAdapterFactory : JsonAdapter.Factory {
    private val gateways = mapOf("stripe" to StripePaymentIntent::class.java, "littlepay" to LittlepayPaymentIntent::class.java)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try other factories. Subclass types never match here, so their
        // own adapters are used unwrapped.
        if (annotations.isNotEmpty() || Types.getRawType(type) != PaymentIntent::class.java) return null
        val adapters = gateways.mapValues { moshi.adapter(it.value) }
        return object : JsonAdapter<PaymentIntent>() {
            override fun fromJson(reader: JsonReader): PaymentIntent? {
                var gateway = "stripe"
                // peekJson reads a copy, so the real reader still sits at the object's start when
                // the subclass adapter gets it.
                reader.peekJson().use { peek ->
                    peek.beginObject()
                    while (peek.hasNext()) {
                        // A later gateway member overrides an earlier one. A non-string gateway
                        // value makes nextString throw.
                        if (peek.nextName() == "gateway") gateway = peek.nextString() else peek.skipValue()
                    }
                }
                val adapter = adapters[gateway] ?: throw JsonDataException("Unknown gateway $gateway at ${reader.path}")
                return adapter.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: PaymentIntent?) {
                @Suppress("UNCHECKED_CAST")
                (adapters[value?.gateway] as JsonAdapter<PaymentIntent?>?)?.toJson(writer, value) ?: writer.nullValue()
            }
        }
    }
}
