/*
 * Converts a ChargeRetail to and from a JSON object with snake_case keys, reading keys in any
 * order and skipping unknown ones. fromJson stores each property in a local variable and uses
 * mask0 to record whether route, the one property whose bit it clears, was present. It then calls
 * the ChargeRetail constructor directly, or, when route was absent, the Kotlin defaults
 * constructor found by reflection and cached in constructorRef. charge, description,
 * purchaseDateTime and quantity must be present and non-null, while route and purchaseLocation may
 * be null or absent. toJson writes all six properties in a fixed order.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class ChargeRetailJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeRetail>() {
    /**
     * The order of these names fixes the index that selectName returns, and the when branches in
     * fromJson match on that index. Reordering the names without reordering the branches would
     * send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("charge_amount",
            "description", "route", "purchase_location", "purchase_date_time", "quantity")

    /**
     * Both charge_amount and quantity use this adapter, and both are read as non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "charge")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "route")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter<DateTime>(DateTime::class.java,
            emptySet(), "purchaseDateTime")

    /**
     * Caching the constructor means the reflective lookup normally runs once per adapter. Volatile
     * makes a constructor stored by one thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeRetail>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChargeRetail").append(')')
    }

    override fun fromJson(reader: JsonReader): ChargeRetail {
        var charge: Int? = null
        var description: String? = null
        var route: String? = null
        var purchaseLocation: String? = null
        var purchaseDateTime: DateTime? = null
        var quantity: Int? = null
        // A set bit i means constructor parameter i takes its default. The mask starts at -1 (all
        // bits set), and a bit is cleared only when its defaulted property is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index in options. For an
            // unmatched name it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    charge = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // An absent field is caught after the loop by missingProperty.
                    if (charge == null) {
                        throw Util.unexpectedNull("charge", "charge_amount", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description",
                                reader)
                    }
                }
                2 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    // route is the third constructor parameter, so this clears bit 2: -1 AND
                    // 0xfffffffb gives 0xfffffffb. An explicit null still clears the bit, so the
                    // null replaces the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Reading purchaseLocation leaves mask0 unchanged, so this key never changes
                    // which constructor path runs.
                    purchaseLocation = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    purchaseDateTime = dateTimeAdapter.fromJson(reader)
                    if (purchaseDateTime == null) {
                        throw Util.unexpectedNull("purchaseDateTime",
                                "purchase_date_time", reader)
                    }
                }
                5 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName did not consume the unmatched name.
                    // skipValue then discards the value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true exactly when route was read. If route was missing, construction goes
        // through the defaults constructor, so ChargeRetail supplies its own route default.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChargeRetail(
                    charge = charge ?: throw
                    Util.missingProperty("charge", "charge_amount",
                            reader),
                    description = description ?: throw
                    Util.missingProperty("description", "description",
                            reader),
                    purchaseDateTime = purchaseDateTime ?: throw
                    Util.missingProperty("purchaseDateTime", "purchase_date_time",
                            reader),
                    quantity = quantity ?: throw
                    Util.missingProperty("quantity", "quantity", reader),
                    route = route,
                    purchaseLocation = purchaseLocation)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChargeRetail> = this.constructorRef ?:
            ChargeRetail::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, DateTime::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order (charge, description, route,
            // purchaseLocation, purchaseDateTime, quantity), followed by the mask and a null
            // marker. route arrives as null with bit 2 still set, so the constructor replaces it
            // with the default.
            return localConstructor.newInstance(charge ?: throw
            Util.missingProperty("charge", "charge_amount", reader),
                    description ?: throw
                    Util.missingProperty("description", "description", reader),
                    route,
                    purchaseLocation,
                    purchaseDateTime ?: throw
                    Util.missingProperty("purchaseDateTime", "purchase_date_time",
            reader),
                    quantity ?: throw
                    Util.missingProperty("quantity", "quantity", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChargeRetail?) {
        if (value == null) {
            // A null value fails immediately. Callers that need null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge_amount")
        intAdapter.toJson(writer, value.charge)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("route")
        // A null route or purchaseLocation is handed to the writer as a JSON null. Whether the key
        // appears in the output then depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.route)
        writer.name("purchase_location")
        nullableStringAdapter.toJson(writer, value.purchaseLocation)
        writer.name("purchase_date_time")
        dateTimeAdapter.toJson(writer, value.purchaseDateTime)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
