/*
 * Converts StripePaymentIntent to and from JSON with Moshi. fromJson reads each known key into a
 * local and throws at once on an explicit null for a non-nullable field. It also records in a bit
 * mask which defaulted fields appeared. After the object closes, it calls the primary constructor
 * if every defaulted field was read; otherwise it calls a reflective constructor that takes the
 * mask and fills in the defaults. toJson writes all eleven keys in a fixed order, and the delegate
 * adapters and cached constructor are reused across calls.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class StripePaymentIntentJsonAdapter(moshi: Moshi) : JsonAdapter<StripePaymentIntent>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matched key, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "currency",
            "amount", "discount", "_embedded", "_links", "account", "secret", "customer",
            "publishable_key", "ephemeral_key")

    /**
     * This one String adapter is shared by all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Uses the boxed Integer class because amount is nullable; its result is stored without a null
     * check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    private val nullablePaymentIntentDiscountAdapter: JsonAdapter<PaymentIntentDiscount?> =
            moshi.adapter(PaymentIntentDiscount::class.java, emptySet(), "discount")

    private val paymentIntentEmbedsAdapter: JsonAdapter<PaymentIntentEmbeds> =
            moshi.adapter(PaymentIntentEmbeds::class.java, emptySet(), "embeds")

    private val paymentIntentLinksAdapter: JsonAdapter<PaymentIntentLinks> =
            moshi.adapter(PaymentIntentLinks::class.java, emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<StripePaymentIntent>? = null
    override fun fromJson(reader: JsonReader): StripePaymentIntent {
        // Every local starts null, so a null after the loop means the key never appeared, unless
        // the field accepts an explicit null.
        var id: String? = null
        var currency: String? = null
        var amount: Int? = null
        var discount: PaymentIntentDiscount? = null
        var embeds: PaymentIntentEmbeds? = null
        var links: PaymentIntentLinks? = null
        var account: String? = null
        var secret: String? = null
        var customer: String? = null
        var publishableKey: String? = null
        var ephemeralKey: String? = null
        // All bits start set, and bits 1 to 5 stand for currency, amount, discount, embeds and
        // links. Reading one of those keys clears its bit. A bit still set tells the defaults
        // constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, which keeps the reader
                    // positioned at the next key.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // This rejects an explicit null; a key that is absent is reported
                        // separately after the loop.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                    // Clears bit 1 for currency, since 0x00000002.inv() has every bit set except
                    // that one.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // A null is accepted here, but the bit is still cleared, so the value that was
                    // read, null included, is passed instead of the default.
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    discount = nullablePaymentIntentDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    embeds = paymentIntentEmbedsAdapter.fromJson(reader)
                    if (embeds == null) {
                        // The error names both the property, embeds, and its JSON key, _embedded.
                        throw Util.unexpectedNull("embeds", "_embedded", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    links = paymentIntentLinksAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "_links", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // The fields from account to ephemeralKey have no defaults, so they touch no
                    // mask bit and are checked for absence only after the loop.
                    account = stringAdapter.fromJson(reader)
                    if (account == null) {
                        throw Util.unexpectedNull("account", "account", reader)
                    }
                }
                7 -> {
                    secret = stringAdapter.fromJson(reader)
                    if (secret == null) {
                        throw Util.unexpectedNull("secret", "secret", reader)
                    }
                }
                8 -> {
                    customer = stringAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
                9 -> {
                    publishableKey = stringAdapter.fromJson(reader)
                    if (publishableKey == null) {
                        throw Util.unexpectedNull("publishableKey", "publishable_key", reader)
                    }
                }
                10 -> {
                    ephemeralKey = stringAdapter.fromJson(reader)
                    if (ephemeralKey == null) {
                        throw Util.unexpectedNull("ephemeralKey", "ephemeral_key", reader)
                    }
                }
            }
        }
        // The constructor is chosen only after the whole object has been read and its closing
        // brace checked.
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, meaning all five defaulted keys were read.
        // For example, a payload missing only currency leaves bit 1 set, so mask0 is 0xffffffc3
        // and the else branch runs.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StripePaymentIntent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                currency = currency as String,
                amount = amount,
                discount = discount,
                embeds = embeds as PaymentIntentEmbeds,
                links = links as PaymentIntentLinks,
                account = account ?: throw Util.missingProperty("account", "account", reader),
                secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                publishableKey = publishableKey ?: throw
                        Util.missingProperty("publishableKey", "publishable_key", reader),
                ephemeralKey = ephemeralKey ?: throw
                        Util.missingProperty("ephemeralKey", "ephemeral_key", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    StripePaymentIntent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType,
                     PaymentIntentDiscount::class.java, PaymentIntentEmbeds::class.java,
                     PaymentIntentLinks::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        // Stores the constructor so that later calls skip the reflective lookup.
                        this.constructorRef = it
                    }
            // Arguments follow the declaration order, then the mask and a null marker. A currency,
            // embeds or links left null is passed as is and replaced by its default, because its
            // mask bit is still set.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    currency,
                    amount,
                    discount,
                    embeds,
                    links,
                    account ?: throw Util.missingProperty("account", "account", reader),
                    secret ?: throw Util.missingProperty("secret", "secret", reader),
                    customer ?: throw Util.missingProperty("customer", "customer", reader),
                    publishableKey ?: throw
                            Util.missingProperty("publishableKey", "publishable_key", reader),
                    ephemeralKey ?: throw
                            Util.missingProperty("ephemeralKey", "ephemeral_key", reader),
                    mask0,
                    null)
        }
    }

    /**
     * Writes every key under its JSON name in options order; whether a null amount or discount
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StripePaymentIntent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.name("discount")
        nullablePaymentIntentDiscountAdapter.toJson(writer, value_.discount)
        writer.name("_embedded")
        paymentIntentEmbedsAdapter.toJson(writer, value_.embeds)
        writer.name("_links")
        paymentIntentLinksAdapter.toJson(writer, value_.links)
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
     * 41 is the exact length of the returned text, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("StripePaymentIntent").append(')') }
    }
}
