/*
 * Converts FareCap objects to and from JSON objects whose snake_case keys map onto its seven
 * properties. fromJson reads keys in any order and records in a bit mask which of the five
 * defaulted properties (name, status and the three amounts) appeared. When all five appear it
 * calls the primary constructor; otherwise it uses a cached reflective constructor that fills the
 * absent ones from their declared defaults. The two dates carry no mask bit and are required, and
 * toJson writes all seven keys back in a fixed order.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class FareCapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FareCap>() {
    /**
     * selectName returns positions in this list, so its order must match the when branches in
     * fromJson: 0 is the product name through 6 for the end date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("capping_product_name",
            "status", "percentage_accumulated", "limit_amount", "accumulated_amount", "start_date",
            "end_date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "percent")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
            emptySet(), "startDate")

    @Volatile
    private var constructorRef: Constructor<FareCap>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("FareCap").append(')') }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): FareCap {
        var productName: String? = null
        var status: String? = null
        // The amounts start at 0 instead of null because the reflective constructor takes
        // primitive ints; when a key is absent its mask bit stays set and the constructor ignores
        // this 0.
        var percent: Int? = 0
        var limit: Int? = 0
        var accumulated: Int? = 0
        var startDate: DateTime? = null
        var endDate: DateTime? = null
        // All 32 bits start set, and each defaulted property read clears its bit, from bit 0 for
        // the product name to bit 4 for the accumulated amount.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productName", "capping_product_name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
                            "percentage_accumulated", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                            "limit_amount", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    accumulated = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accumulated",
                            "accumulated_amount", reader)
                    mask = mask and 16.inv()
                }
                // The dates clear no bit because they have no default, so their absence is caught
                // after the loop by missingProperty.
                5 -> startDate = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDate", "start_date", reader)
                6 -> endDate = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endDate", "end_date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning every defaulted key appeared.
        // Example: with only percentage_accumulated missing, bit 2 stays set, the mask is
        // 0xFFFFFFE4 and the else branch runs.
        if (mask == 0xFFFFFFE0.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used.
            return FareCap(
                    productName = productName as String,
                    status = status as String,
                    percent = percent as Int,
                    limit = limit as Int,
                    accumulated = accumulated as Int,
                    startDate = startDate ?: throw Util.missingProperty("startDate", "start_date",
                            reader),
                    endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<FareCap> = this.constructorRef ?: FareCap::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    DateTime::class.java, DateTime::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Each set bit in mask makes the constructor use the declared default for that
            // argument, so placeholders such as a null name or a 0 amount are discarded; the
            // trailing null fills the marker parameter.
            return constructor.newInstance(productName, status, percent, limit,
                    accumulated, startDate ?: throw Util.missingProperty("startDate", "start_date",
                    reader), endDate ?: throw Util.missingProperty("endDate", "end_date",
                    reader), mask, null)
        }
    }

    /**
     * Writes every property, including ones equal to their defaults, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: FareCap?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capping_product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("percentage_accumulated")
        intAdapter.toJson(writer, value_.percent)
        writer.name("limit_amount")
        intAdapter.toJson(writer, value_.limit)
        writer.name("accumulated_amount")
        intAdapter.toJson(writer, value_.accumulated)
        writer.name("start_date")
        dateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        dateTimeAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
