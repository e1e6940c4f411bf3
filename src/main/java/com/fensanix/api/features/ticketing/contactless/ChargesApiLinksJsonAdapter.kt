/*
 * Converts ChargesApiLinks to and from a JSON object holding a self link and the optional faq,
 * export and linked_card_faq links, all handled by Moshi's Link adapter. Each of the four
 * properties has its own bit in mask0, cleared when its key is read. The direct constructor runs
 * only when all four keys are present; any missing key sends construction through the cached
 * reflective defaults constructor, which fills that property in. The JSON key linked_card_faq maps
 * to the Kotlin property linkedFaq.
 */
package com.fensanix.api.features.ticketing.contactless

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargesApiLinksJsonAdapter(moshi: Moshi) : JsonAdapter<ChargesApiLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("self",
            "faq", "export", "linked_card_faq")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter<Link>(Link::class.java, emptySet(),
            "self")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java,
            emptySet(), "faq")

    @Volatile
    private var constructorRef: Constructor<ChargesApiLinks>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChargesApiLinks").append(')') }

    override fun fromJson(reader: JsonReader): ChargesApiLinks {
        var self: Link? = null
        var faq: Link? = null
        var export: Link? = null
        var linkedCardFaq: Link? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    self = linkAdapter.fromJson(reader)
                    // self may be absent, but an explicit JSON null for it is rejected here.
                    if (self == null) {
                        throw Util.unexpectedNull("self", "self", reader)
                    }
                    // Bits 0 to 3 stand for self, faq, export and linked_card_faq, in the same
                    // order as the constructor parameters.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    faq = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    export = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    linkedCardFaq = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears bits 0 to 3, so 0xffffffff becomes 0xfffffff0. If only self
        // and faq were present, mask0 is 0xfffffffc and the reflective path runs instead.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ChargesApiLinks(
                    self = self!!,
                    faq = faq,
                    export = export,
                    linkedFaq = linkedCardFaq)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChargesApiLinks> = this.constructorRef ?:
            ChargesApiLinks::class.java.getDeclaredConstructor(Link::class.java, Link::class.java,
                    Link::class.java, Link::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent properties are passed as null with their bits still set, so the constructor
            // uses its defaults for them. An absent self is replaced by its default in the same
            // way.
            localConstructor.newInstance(self, faq, export, linkedCardFaq, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChargesApiLinks?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        linkAdapter.toJson(writer, value.self)
        writer.name("faq")
        nullableLinkAdapter.toJson(writer, value.faq)
        writer.name("export")
        nullableLinkAdapter.toJson(writer, value.export)
        writer.name("linked_card_faq")
        // The Kotlin property linkedFaq is written under linked_card_faq, the same key fromJson
        // reads it from.
        nullableLinkAdapter.toJson(writer, value.linkedFaq)
        writer.endObject()
    }
}
