/*
 * Reads and writes a TicketerBarcode as a JSON object of six named fields. fromJson walks the
 * object once and keeps each known field in a local. When one of the two defaulted fields,
 * validFrom or keys, arrives, it clears that field's bit in a mask. If both arrived, it calls the
 * plain constructor. Otherwise it calls the reflective default-argument constructor, which is
 * looked up once and then kept in constructorRef. toJson writes all six fields in a fixed order
 * and refuses a null value.
 */
package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class TicketerBarcodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketerBarcode>() {
    /**
     * Positions here are the selectName indexes below: 0 is "userId" and 5 is "keys".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "ticketId",
            "validFrom", "payload", "signature", "keys")

    /**
     * One String adapter serves userId, ticketId, payload and signature alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
            emptySet(), "validFrom")

    /**
     * The parameterised type keeps the element type, so keys decode as an ArrayList of
     * TicketerBarcodeKey rather than of raw maps.
     */
    private val arrayListOfTicketerBarcodeKeyAdapter: JsonAdapter<ArrayList<TicketerBarcodeKey>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            TicketerBarcodeKey::class.java), emptySet(), "keys")

    @Volatile
    private var constructorRef: Constructor<TicketerBarcode>? = null

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(TicketerBarcode)", so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TicketerBarcode").append(')')
    }

    /**
     * A required field missing from the object throws a missing-property error. A field that is
     * present but JSON null throws an unexpected-null error, and this holds for the defaulted
     * fields too.
     */
    override fun fromJson(reader: JsonReader): TicketerBarcode {
        var userId: String? = null
        var ticketId: String? = null
        var validFrom: DateTime? = null
        var payload: String? = null
        var signature: String? = null
        var keys: ArrayList<TicketerBarcodeKey>? = null
        // Only validFrom (bit 4) and keys (bit 32) have defaults; reading both gives 0xffffffdb.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName answers the field's position in options, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
                        "ticketId", reader)
                2 -> {
                    validFrom = dateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("validFrom", "validFrom", reader)
                    // Clearing the 0x4 bit records that validFrom was given, so the constructor
                    // will not substitute its default.
                    mask = mask and 0x4.inv()
                }
                3 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                        "payload", reader)
                4 -> signature = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("signature", "signature", reader)
                5 -> {
                    keys = arrayListOfTicketerBarcodeKeyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("keys", "keys", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before building, so a missing required field is reported only after
        // the whole object has been consumed.
        reader.endObject()
        // Here both defaulted fields were read and neither can be null, so the casts below hold
        // and no reflection is needed.
        if (mask == 0xffffffdb.toInt()) {
            return TicketerBarcode(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
                validFrom = validFrom as DateTime,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                keys = keys as ArrayList<TicketerBarcodeKey>
            )
        }
        // A bit still set selects that parameter's default in the synthetic constructor.
        val localConstructor: Constructor<TicketerBarcode> = this.constructorRef ?:
        TicketerBarcode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                DateTime::class.java, String::class.java, String::class.java, ArrayList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // For example, with keys absent the mask is 0xfffffffb. The 0x20 bit stays set, so the
        // constructor ignores the null passed for keys and uses its default, while validFrom is
        // taken as given. The trailing null fills the constructor's marker parameter.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
            validFrom,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            keys,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketerBarcode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaulted ones included, in the same order as options.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("ticketId")
        stringAdapter.toJson(writer, value_.ticketId)
        writer.name("validFrom")
        dateTimeAdapter.toJson(writer, value_.validFrom)
        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("keys")
        arrayListOfTicketerBarcodeKeyAdapter.toJson(writer, value_.keys)
        writer.endObject()
    }
}
