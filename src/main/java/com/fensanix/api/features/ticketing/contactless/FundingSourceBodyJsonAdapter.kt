/*
 * Converts FundingSourceBody to and from a JSON object with a single client_card_token string.
 * Since token has no default, no mask or reflective constructor is needed: fromJson skips unknown
 * keys and then builds the object directly.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FundingSourceBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundingSourceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_card_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FundingSourceBody").append(')') }

    override fun fromJson(reader: JsonReader): FundingSourceBody {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier token, and an explicit JSON null throws.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "client_card_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key is absent, missingProperty reports it instead of a null token reaching the
        // constructor.
        return FundingSourceBody(
                token = token ?: throw Util.missingProperty("token", "client_card_token", reader)
        )
    }

    /**
     * Passing null throws, so callers that may hold null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FundingSourceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_card_token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
