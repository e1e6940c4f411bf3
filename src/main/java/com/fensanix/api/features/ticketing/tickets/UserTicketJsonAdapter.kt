/*
 * Converts UserTicket objects to and from JSON objects with Moshi, using per-type adapters taken
 * from the Moshi instance passed to the constructor. Reading walks the keys once, stores each
 * decoded value in a local, and rejects explicit nulls for non-null properties as it goes. It then
 * calls the UserTicket constructor directly when all four defaulted properties were present.
 * Otherwise it calls a constructor found by reflection that takes a bitmask of which parameters
 * should use their defaults, and caches that constructor in a volatile field. Writing emits all
 * twelve properties under the same names that reading accepts.
 */
package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class UserTicketJsonAdapter(moshi: Moshi): JsonAdapter<UserTicket>() {
    /**
     * The index selectName returns is a name's position in this list, so the numbered branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "expiry", "activationDate", "purchaseDate", "purchaseExpiry", "purchasePrice", "originalQuantity", "remainingQuantity", "passengers", "disabled", "_links", "_embedded")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "expiry")
    /**
     * This requests the same type as dateTimeAdapter and differs only in declared nullability;
     * nulls for the non-null date properties are rejected in fromJson, not by the adapter.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "activationDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "purchasePrice")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "passengers")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disabled")
    private val userTicketLinksAdapter: JsonAdapter<UserTicketLinks> = moshi.adapter(UserTicketLinks::class.java, emptySet(), "links")
    private val userTicketEmbedsAdapter: JsonAdapter<UserTicketEmbeds> = moshi.adapter(UserTicketEmbeds::class.java, emptySet(), "embeds")
    /**
     * If two threads race here, each one only repeats the same reflective lookup and stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserTicket>? = null
    /**
     * The builder capacity of 32 equals the length of the fixed label.
     */
    override fun toString(): String {
        return buildString(capacity = 32) {
            append("GeneratedJsonAdapter(UserTicket)")
        }
    }

    override fun fromJson(reader: JsonReader): UserTicket {
        // Each bit cleared marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        var expiry: DateTime? = null
        var activationDate: DateTime? = null
        var purchaseDate: DateTime? = null
        var purchaseExpiry: DateTime? = null
        var purchasePrice: Int? = null
        var originalQuantity: Int? = null
        var remainingQuantity: Int? = null
        var passengers: String? = null
        // When the key is absent, bit 9 of mask0 stays set, so this false reaches the defaults
        // constructor only as a placeholder that the declared default replaces.
        var disabled: Boolean? = false
        var links: UserTicketLinks? = null
        var embeds: UserTicketEmbeds? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {

                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties with no default set no mask bit. An explicit JSON null fails
                // here at once, while an absent key is caught by missingProperty after the loop.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    expiry = dateTimeAdapter.fromJson(reader)
                    if (expiry == null) {
                        throw Util.unexpectedNull("expiry", "expiry", reader)
                    }
                }
                2 -> {
                    // activationDate and purchaseExpiry accept null and have no mask bit, so an
                    // absent key simply leaves them null.
                    activationDate = nullableDateTimeAdapter.fromJson(reader)

                }
                3 -> {
                    purchaseDate = dateTimeAdapter.fromJson(reader)
                    if (purchaseDate == null) {
                        throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                    }
                }
                4 -> {
                    purchaseExpiry = nullableDateTimeAdapter.fromJson(reader)

                }
                5 -> {
                    purchasePrice = intAdapter.fromJson(reader)
                    if (purchasePrice == null) {
                        throw Util.unexpectedNull("purchasePrice", "purchasePrice", reader)
                    }
                }
                6 -> {
                    originalQuantity = intAdapter.fromJson(reader)
                    if (originalQuantity == null) {
                        throw Util.unexpectedNull("originalQuantity", "originalQuantity", reader)
                    }
                }
                7 -> {
                    remainingQuantity = intAdapter.fromJson(reader)
                    if (remainingQuantity == null) {
                        throw Util.unexpectedNull("remainingQuantity",
                            "remainingQuantity", reader)
                    }
                }
                8 -> {
                    passengers = nullableStringAdapter.fromJson(reader)
                    // Mask bits follow constructor parameter positions, not option indices:
                    // passengers is the ninth parameter, so it clears bit 8, and disabled, links
                    // and embeds clear bits 9, 10 and 11.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    links = userTicketLinksAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "_links", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    embeds = userTicketEmbedsAdapter.fromJson(reader)
                    if (embeds == null) {
                        throw Util.unexpectedNull("embeds", "_embedded", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

            }
        }
        reader.endObject()
        // 0xfffff0ff is -1 with bits 8 to 11 cleared. It is reached only when all four defaulted
        // keys appeared, and the casts below hold because each of those branches threw on null. If
        // only passengers and disabled appeared, mask0 is 0xfffffcff, so the else branch runs.
        if (mask0 == 0xfffff0ff.toInt()) {
            return UserTicket(id ?: throw Util.missingProperty("id", "id", reader),
                expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
                activationDate,
                purchaseDate ?: throw Util.missingProperty("purchaseDate",
                    "purchaseDate", reader),
                purchaseExpiry,
                purchasePrice ?: throw Util.missingProperty("purchasePrice",
                    "purchasePrice", reader),
                originalQuantity ?: throw Util.missingProperty("originalQuantity",
                    "originalQuantity", reader),
                remainingQuantity ?: throw Util.missingProperty("remainingQuantity",
                    "remainingQuantity", reader),
                passengers,
                disabled as Boolean,
                links as UserTicketLinks,
                embeds as UserTicketEmbeds)
        } else {
            // The twelve property types are followed by an int mask and Moshi's marker class,
            // which matches the constructor Kotlin provides for default parameter values.
            val localConstructor: Constructor<UserTicket> = this.constructorRef ?: UserTicket::class.java.getDeclaredConstructor(String::class.java,
                DateTime::class.java,
                DateTime::class.java,
                DateTime::class.java,
                DateTime::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                UserTicketLinks::class.java,
                UserTicketEmbeds::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Each parameter whose bit is still set in mask0 gets its declared default instead of
            // the passed value. The trailing null fills the marker slot.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
                activationDate,
                purchaseDate ?: throw Util.missingProperty("purchaseDate",
                    "purchaseDate", reader),
                purchaseExpiry,
                purchasePrice ?: throw Util.missingProperty("purchasePrice",
                    "purchasePrice", reader),
                originalQuantity ?: throw Util.missingProperty("originalQuantity",
                    "originalQuantity", reader),
                remainingQuantity ?: throw Util.missingProperty("remainingQuantity",
                    "remainingQuantity", reader),
                passengers,
                disabled,
                links,
                embeds,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order under the same names options reads, including _links
        // and _embedded. For nullable values, whether null is written or the name is dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("expiry")
        dateTimeAdapter.toJson(writer, value_.expiry)
        writer.name("activationDate")
        nullableDateTimeAdapter.toJson(writer, value_.activationDate)
        writer.name("purchaseDate")
        dateTimeAdapter.toJson(writer, value_.purchaseDate)
        writer.name("purchaseExpiry")
        nullableDateTimeAdapter.toJson(writer, value_.purchaseExpiry)
        writer.name("purchasePrice")
        intAdapter.toJson(writer, value_.purchasePrice)
        writer.name("originalQuantity")
        intAdapter.toJson(writer, value_.originalQuantity)
        writer.name("remainingQuantity")
        intAdapter.toJson(writer, value_.remainingQuantity)
        writer.name("passengers")
        nullableStringAdapter.toJson(writer, value_.passengers)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("_links")
        userTicketLinksAdapter.toJson(writer, value_.links)
        writer.name("_embedded")
        userTicketEmbedsAdapter.toJson(writer, value_.embeds)
        writer.endObject()
    }
}
