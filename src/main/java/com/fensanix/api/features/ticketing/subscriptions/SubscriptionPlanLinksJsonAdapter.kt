/*
 * Turns a JSON object with "self" and "variant" link entries into SubscriptionPlanLinks and back,
 * passing each link to one shared Link adapter taken from the supplied Moshi. While reading, a bit
 * mask records which keys appeared. When both keys appeared it calls the two-argument constructor.
 * Otherwise it uses a reflectively found constructor that fills the absent ones from their
 * declared defaults.
 */
package com.fensanix.api.features.ticketing.subscriptions

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionPlanLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPlanLinks>() {
    /**
     * Index 0 and 1 here are the branch numbers in fromJson, so reordering these names means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self", "variant")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "self")

    /**
     * Found on the first read that lacks a key and reused after that; concurrent first reads may
     * each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionPlanLinks>? = null

    /**
     * Capacity 43 is the exact length: 21 characters of prefix, 21 of the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscriptionPlanLinks").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionPlanLinks {
        reader.beginObject()
        var self: Link? = null
        var variant: Link? = null
        // All bits start set, and reading a key clears its bit: bit 0 for self, bit 1 for variant.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    self = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("self", "self", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    variant = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant", "variant", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc; if only self came, mask is 0xfffffffe and the
        // still-set bit 1 tells the constructor below to use variant's default.
        if (mask == 0xfffffffc.toInt()) {
            return SubscriptionPlanLinks(self!!, variant!!)
        }
        val localConstructor: Constructor<SubscriptionPlanLinks> = this.constructorRef ?:
        SubscriptionPlanLinks::class.java.getDeclaredConstructor(Link::class.java,
                Link::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter that only sets this constructor's signature
        // apart.
        return localConstructor.newInstance(self, variant, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionPlanLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        linkAdapter.toJson(writer, value_.self)
        writer.name("variant")
        linkAdapter.toJson(writer, value_.variant)
        writer.endObject()
    }
}
