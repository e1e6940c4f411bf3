/*
 * Converts StripeSetupIntent to and from JSON with Moshi for its five required string fields.
 * fromJson accepts the keys in any order and skips unknown ones. It throws on an explicit null as
 * soon as the value is read, and on a missing key once the object ends. It then calls the
 * constructor directly. toJson writes the same five keys in options order.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class StripeSetupIntentJsonAdapter(moshi: Moshi) : JsonAdapter<StripeSetupIntent>() {
    /**
     * Each index matches a when branch in fromJson, running from account at 0 to ephemeral_key at
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "secret", "customer",
            "publishable_key", "ephemeral_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "account")

    /**
     * No field has a default, so there is no mask and no reflective constructor; every key must be
     * present.
     */
    override fun fromJson(reader: JsonReader): StripeSetupIntent {
        var account: String? = null
        var secret: String? = null
        var customer: String? = null
        var publishableKey: String? = null
        var ephemeralKey: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested values whole, so the loop stays aligned on the
                    // next key.
                    reader.skipValue()
                }
                0 -> {
                    account = stringAdapter.fromJson(reader)
                    // An explicit null fails here with the JSON key in the message; a key that
                    // never appears is caught after endObject.
                    if (account == null) {
                        throw Util.unexpectedNull("account", "account", reader)
                    }
                }
                1 -> {
                    secret = stringAdapter.fromJson(reader)
                    if (secret == null) {
                        throw Util.unexpectedNull("secret", "secret", reader)
                    }
                }
                2 -> {
                    customer = stringAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
                3 -> {
                    publishableKey = stringAdapter.fromJson(reader)
                    if (publishableKey == null) {
                        throw Util.unexpectedNull("publishableKey", "publishable_key", reader)
                    }
                }
                4 -> {
                    ephemeralKey = stringAdapter.fromJson(reader)
                    if (ephemeralKey == null) {
                        throw Util.unexpectedNull("ephemeralKey", "ephemeral_key", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The elvis throws run in argument order, so when several keys are missing the error names
        // the first one, starting with account.
        return StripeSetupIntent(
                account = account ?: throw Util.missingProperty("account", "account", reader),
                secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                publishableKey = publishableKey ?: throw
                        Util.missingProperty("publishableKey", "publishable_key", reader),
                ephemeralKey = ephemeralKey ?: throw
                        Util.missingProperty("ephemeralKey", "ephemeral_key", reader)
        )
    }

    /**
     * All five fields are non-null strings, so every key is written whatever the serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: StripeSetupIntent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("secret")
        stringAdapter.toJson(writer, value_.secret)
        writer.name("customer")
        stringAdapter.toJson(writer, value_.customer)
        writer.name("publishable_key")
        stringAdapter.toJson(writer, value_.publishableKey)
        writer.name("ephemeral_key")
        stringAdapter.toJson(writer, value_.ephemeralKey)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the returned text, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("StripeSetupIntent").append(')') }
    }
}
