/*
 * Maps PaymentMethodCard to and from a nine-field JSON object through Moshi, with one sub-adapter
 * per value type shared by several fields. fromJson reads fields in any order by their index in
 * the options table and throws on explicit nulls. It clears a mask bit for each of brand, _links
 * and isDefault, the three parameters that may fall back to defaults, while the other six must be
 * present or construction throws a missing-property error. The mask decides between a direct
 * constructor call and a reflective default-filling one cached in constructorRef, and toJson
 * writes all nine names every time.
 */
package com.fensanix.api.features.ticketing.cards

import com.fensanix.api.Links
import com.fensanix.api.features.ticketing.checkout.CardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodCard>() {
    /**
     * The index in this list is what selectName returns, so the when branches 0 to 8 depend on
     * this order; a name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "brand",
            "expiryMonth", "expiryYear", "last4", "providerId", "_links", "isDefault")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(CardType::class.java,
            emptySet(), "brand")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "expiryMonth")
    /**
     * The third argument only labels the property in Moshi errors, so it is "links" while the JSON
     * key is "_links".
     */
    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
            "links")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isDefault")
    @Volatile
    private var constructorRef: Constructor<PaymentMethodCard>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaymentMethodCard").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodCard {
        var mask0 = -1
        var id: String? = null
        var token: String? = null
        var brand: CardType? = null
        var expiryMonth: Int? = null
        var expiryYear: Int? = null
        var last4: String? = null
        var paymentProvider: String? = null
        var links: Links? = null
        // Starts as false, but when the key is missing that value does not reach the object: bit 8
        // stays set and the reflective constructor uses its own default.
        var isDefault: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }

                2 -> {
                    brand = cardTypeAdapter.fromJson(reader)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", reader)
                    }
                    // Bit 2 matches brand's position as the third constructor parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    expiryMonth = intAdapter.fromJson(reader)
                    if (expiryMonth == null) {
                        throw Util.unexpectedNull("expiryMonth", "expiryMonth", reader)
                    }
                }

                4 -> {
                    expiryYear = intAdapter.fromJson(reader)
                    if (expiryYear == null) {
                        throw Util.unexpectedNull("expiryYear", "expiryYear", reader)
                    }
                }

                5 -> {
                    last4 = stringAdapter.fromJson(reader)
                    if (last4 == null) {
                        throw Util.unexpectedNull("last4", "last4", reader)
                    }
                }

                6 -> {
                    paymentProvider = stringAdapter.fromJson(reader)
                    if (paymentProvider == null) {
                        // The property is paymentProvider but the JSON key is providerId; the
                        // error names both.
                        throw Util.unexpectedNull("paymentProvider", "providerId", reader)
                    }
                }

                7 -> {
                    links = linksAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "_links", reader)
                    }
                    // Bits follow parameter positions: links is parameter 7 and isDefault, in the
                    // next branch, is parameter 8.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with brand, _links and isDefault all read, -1 and 0xfffffffb and 0xffffff7f and
        // 0xfffffeff gives 0xfffffe7b, so the direct call runs; if isDefault were absent the mask
        // would be 0xffffff7b and the reflective path would run. In the direct branch the mask
        // proves brand, links and isDefault were read, so their !! cannot fail.
        return if (mask0 == 0xfffffe7b.toInt()) {
            PaymentMethodCard(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    token = token ?: throw Util.missingProperty("token", "token", reader),
                    brand = brand!!,
                    expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader),
                    expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear", reader),
                    last4 = last4 ?:  throw Util.missingProperty("last4", "last4", reader),
                    paymentProvider = paymentProvider ?:  throw Util.missingProperty("paymentProvider", "providerId", reader),
                    links = links!!,
                    isDefault = isDefault!!
            )
        } else {
            val localConstructor: Constructor<PaymentMethodCard>? = this.constructorRef
            val constructor: Constructor<PaymentMethodCard> =
                    localConstructor ?: PaymentMethodCard::class.java.getDeclaredConstructor(String::class.java, String::class.java, CardType::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Links::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are still checked here, since the mask only tracks the three
            // defaultable ones; brand and links may be null, and the constructor replaces them
            // with defaults because their bits are set.
            constructor.newInstance(id
                    ?: throw Util.missingProperty("id", "id", reader), token
                    ?: throw Util.missingProperty("token", "token", reader), brand, expiryMonth
                    ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader), expiryYear
                    ?: throw Util.missingProperty("expiryYear", "expiryYear", reader), last4
                    ?: throw Util.missingProperty("last4", "last4", reader), paymentProvider
                    ?: throw Util.missingProperty("paymentProvider", "providerId", reader), links,
                    isDefault, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodCard?) {
        if (value_ == null) {
            // Null values are refused; callers that need nulls must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written with their JSON spellings, so paymentProvider goes out as providerId
        // and links as _links, matching what fromJson reads.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("brand")
        cardTypeAdapter.toJson(writer, value_.brand)
        writer.name("expiryMonth")
        intAdapter.toJson(writer, value_.expiryMonth)
        writer.name("expiryYear")
        intAdapter.toJson(writer, value_.expiryYear)
        writer.name("last4")
        stringAdapter.toJson(writer, value_.last4)
        writer.name("providerId")
        stringAdapter.toJson(writer, value_.paymentProvider)
        writer.name("_links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }
}
