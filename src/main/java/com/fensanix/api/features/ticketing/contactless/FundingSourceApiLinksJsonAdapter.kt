/*
 * Converts FundingSourceApiLinks to and from a JSON object with self and last_used links. Both
 * properties have defaults, tracked by bits 0 and 1 of a mask. When both keys appear the primary
 * constructor is used; otherwise a cached reflective constructor fills in the absent ones.
 */
package com.fensanix.api.features.ticketing.contactless

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FundingSourceApiLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundingSourceApiLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("self", "last_used")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(),
            "self")

    /**
     * Resolved for the same Link type as linkAdapter but typed as nullable, since last_used may be
     * null both in JSON and in the object.
     */
    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
            emptySet(), "lastUsed")

    @Volatile
    private var constructorRef: Constructor<FundingSourceApiLinks>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("FundingSourceApiLinks").append(')') }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): FundingSourceApiLinks {
        var self: Link? = null
        var lastUsed: Link? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    self = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("self", "self",
                            reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // Unlike self, a JSON null here is kept and still clears bit 1, so an explicit
                    // null replaces the default rather than being treated as absent.
                    lastUsed = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC has bits 0 and 1 cleared, meaning both keys appeared. Example: with last_used
        // missing, only bit 1 stays set, the mask is 0xFFFFFFFE and the reflective constructor
        // supplies the default for lastUsed.
        if (mask == 0xFFFFFFFC.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used.
            return FundingSourceApiLinks(
                    self = self as Link,
                    lastUsed = lastUsed
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<FundingSourceApiLinks> = this.constructorRef ?: FundingSourceApiLinks::class.java.getDeclaredConstructor(Link::class.java,
                    Link::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            return constructor.newInstance(self, lastUsed, mask, null)
        }
    }

    /**
     * Whether a null lastUsed shows up as "last_used": null in the output follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FundingSourceApiLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        linkAdapter.toJson(writer, value_.self)
        writer.name("last_used")
        nullableLinkAdapter.toJson(writer, value_.lastUsed)
        writer.endObject()
    }
}
