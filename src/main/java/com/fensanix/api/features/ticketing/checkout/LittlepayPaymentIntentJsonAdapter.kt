/*
 * Reads a LittlepayPaymentIntent from JSON and writes it back, mapping snake_case names such as
 * order_id onto its properties. fromJson walks the object once, keeping each known member in a
 * local and clearing a bit in mask0 for each defaulted member it meets; it skips unknown members.
 * If every defaulted member was present, it calls the primary constructor directly. Otherwise it
 * reflectively calls the defaults constructor with the mask, and it caches that constructor after
 * the first lookup. toJson writes every member under the same names, using the sub-adapters taken
 * from the Moshi passed in.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The sub-adapters below are looked up once, when this adapter is built, and are then shared by
 * every call to fromJson and toJson.
 */
@Suppress("unused")
class LittlepayPaymentIntentJsonAdapter(moshi: Moshi) : JsonAdapter<LittlepayPaymentIntent>() {
    /**
     * selectName returns an index into this list, and the when branches below match on those
     * indexes, so names and branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "currency",
            "amount", "discount", "_embedded", "_links", "order_id", "client_token",
            "payment_link", "auth_token", "callback_url", "participant_id")

    /**
     * A single String adapter serves every string member. The "id" argument only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Uses the boxed Integer type, so amount can be read and written as JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    /**
     * Unlike the embeds and links adapters, a null result from this one is stored, not rejected.
     */
    private val nullablePaymentIntentDiscountAdapter: JsonAdapter<PaymentIntentDiscount?> =
            moshi.adapter(PaymentIntentDiscount::class.java, emptySet(), "discount")

    /**
     * If this adapter returns null for _embedded, fromJson throws unexpectedNull.
     */
    private val paymentIntentEmbedsAdapter: JsonAdapter<PaymentIntentEmbeds> =
            moshi.adapter(PaymentIntentEmbeds::class.java, emptySet(), "embeds")

    private val paymentIntentLinksAdapter: JsonAdapter<PaymentIntentLinks> =
            moshi.adapter(PaymentIntentLinks::class.java, emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<LittlepayPaymentIntent>? = null

    /**
     * Expects the reader to be at an object and consumes all of it. It throws when a member with
     * no default is missing, or when a non-null member is JSON null.
     */
    override fun fromJson(reader: JsonReader): LittlepayPaymentIntent {
        // Each local stays null until its member is read. Afterwards, null means the member was
        // absent, or for amount and discount, absent or JSON null.
        var id: String? = null
        var currency: String? = null
        var amount: Int? = null
        var discount: PaymentIntentDiscount? = null
        var embeds: PaymentIntentEmbeds? = null
        var links: PaymentIntentLinks? = null
        var orderId: String? = null
        var clientToken: String? = null
        var paymentLink: String? = null
        var authToken: String? = null
        var callbackUrl: String? = null
        var participantId: String? = null
        // Bits 1 to 5 stand for currency, amount, discount, embeds and links. A bit left set means
        // that field was absent and takes its default.
        var mask0 = -1
        // Fails unless the next token opens an object.
        reader.beginObject()
        // A member that appears twice is read twice, so its last value wins.
        while (reader.hasNext()) {
            // selectName consumes a name that matches options and returns its index. For a name
            // that does not match, it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would land on a
                    // value instead of a name.
                    reader.skipValue()
                }
                // id has no default and sets no bit. A JSON null fails here, and absence fails
                // after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // currency sets its bit only after a non-null read, because unexpectedNull throws
                // first.
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currency", "currency", reader)
                    // For example, clearing bit 1 turns mask0 from -1 (0xffffffff) into
                    // 0xfffffffd.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // A JSON null is kept and still clears the bit, as for discount.
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // discount, like amount, clears its bit even when the JSON holds null.
                    discount = nullablePaymentIntentDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                // A JSON null for _embedded throws here. Only a missing _embedded falls back to
                // the default.
                4 -> {
                    embeds = paymentIntentEmbedsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("embeds", "_embedded", reader)
                    // 0x10 is bit 4. Clearing it records that embeds was read with a non-null
                    // value.
                    mask0 = mask0 and 0x00000010.inv()
                }
                // links follows the same rule as embeds: null throws, while absence means the
                // default.
                5 -> {
                    links = paymentIntentLinksAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("links", "_links", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                // orderId and the five members after it have no defaults and set no bits. When one
                // is missing, the throw comes only after the loop.
                6 -> orderId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderId", "order_id", reader)
                7 -> clientToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientToken", "client_token", reader)
                8 -> paymentLink = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentLink", "payment_link", reader)
                9 -> authToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authToken", "auth_token", reader)
                10 -> callbackUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("callbackUrl", "callback_url", reader)
                11 -> participantId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("participantId", "participant_id", reader)
            }
        }
        // The missing-member checks run after the whole object is read. They throw in constructor
        // order, so the first absent member in that order is named.
        reader.endObject()
        // 0xffffffc1 has bits 1 to 5 clear, meaning every defaulted field was read.
        if (mask0 == 0xffffffc1.toInt()) {
            // The casts hold because a bit is cleared only after a successful read. For currency,
            // embeds and links, that read was also non-null. For example, JSON lacking only amount
            // leaves mask0 at 0xffffffc5, which skips this branch.
            return LittlepayPaymentIntent(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    currency = currency as String,
                    amount = amount,
                    discount = discount,
                    embeds = embeds as PaymentIntentEmbeds,
                    links = links as PaymentIntentLinks,
                    orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
                    clientToken = clientToken ?: throw
                            Util.missingProperty("clientToken", "client_token", reader),
                    paymentLink = paymentLink ?: throw
                            Util.missingProperty("paymentLink", "payment_link", reader),
                    authToken = authToken ?: throw
                            Util.missingProperty("authToken", "auth_token", reader),
                    callbackUrl = callbackUrl ?: throw
                            Util.missingProperty("callbackUrl", "callback_url", reader),
                    participantId = participantId ?: throw
                            Util.missingProperty("participantId", "participant_id", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor; mask0 selects the defaults.
            val localConstructor = this.constructorRef ?:
                    LittlepayPaymentIntent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType,
                    PaymentIntentDiscount::class.java, PaymentIntentEmbeds::class.java,
                    PaymentIntentLinks::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Absent defaulted members are passed as null. Their set bits make the constructor use
            // the defaults in their place. The final argument fills the marker parameter and is
            // always null.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    currency,
                    amount,
                    discount,
                    embeds,
                    links,
                    orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
                    clientToken ?: throw Util.missingProperty("clientToken", "client_token", reader),
                    paymentLink ?: throw Util.missingProperty("paymentLink", "payment_link", reader),
                    authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
                    callbackUrl ?: throw Util.missingProperty("callbackUrl", "callback_url", reader),
                    participantId ?: throw
                            Util.missingProperty("participantId", "participant_id", reader),
                    mask0,
                    null)
        }
    }

    /**
     * Every field is always written, including amount and discount as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, value_: LittlepayPaymentIntent?) {
        // This adapter writes no null itself. A nullable slot needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every defaulted member is written, so reading this output back takes fromJson's
        // direct-constructor branch.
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
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("client_token")
        stringAdapter.toJson(writer, value_.clientToken)
        writer.name("payment_link")
        stringAdapter.toJson(writer, value_.paymentLink)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value_.authToken)
        writer.name("callback_url")
        stringAdapter.toJson(writer, value_.callbackUrl)
        writer.name("participant_id")
        stringAdapter.toJson(writer, value_.participantId)
        writer.endObject()
    }

    /**
     * The text is 44 characters long, so the builder's starting capacity fits it exactly.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LittlepayPaymentIntent").append(')')
    }
}
