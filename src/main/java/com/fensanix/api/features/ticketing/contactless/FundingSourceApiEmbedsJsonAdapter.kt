/*
 * Converts FundingSourceApiEmbeds to and from a JSON object holding one funding_sources array,
 * delegating each element to the FundingSource adapter the Moshi instance supplies. Because
 * fundingSources has a declared default, fromJson records in bit 0 of a mask whether the key
 * appeared, then picks either the primary constructor or a cached reflective one that applies the
 * default.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FundingSourceApiEmbedsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundingSourceApiEmbeds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("funding_sources")

    /**
     * Built from a parameterized List<FundingSource> type so Moshi resolves an adapter for the
     * element type rather than a raw list.
     */
    private val listOfFundingSourceAdapter: JsonAdapter<List<FundingSource>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FundingSource::class.java), emptySet(), "fundingSources")

    @Volatile
    private var constructorRef: Constructor<FundingSourceApiEmbeds>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("FundingSourceApiEmbeds").append(')') }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): FundingSourceApiEmbeds {
        var fundingSources: List<FundingSource>? = null
        // Starts as all ones; reading funding_sources clears bit 0, giving 0xFFFFFFFE, the value
        // checked after the loop.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fundingSources = listOfFundingSourceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fundingSources", "funding_sources", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was absent the mask stays -1 and the else branch passes a null list that the
        // constructor replaces with its default; an explicit JSON null never gets here because it
        // throws inside the loop.
        if (mask == 0xFFFFFFFE.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used.
            return FundingSourceApiEmbeds(
                    fundingSources = fundingSources as List<FundingSource>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<FundingSourceApiEmbeds> = this.constructorRef ?: FundingSourceApiEmbeds::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return constructor.newInstance(fundingSources, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FundingSourceApiEmbeds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("funding_sources")
        listOfFundingSourceAdapter.toJson(writer, value_.fundingSources)
        writer.endObject()
    }
}
