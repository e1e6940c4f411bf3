/*
 * Converts between a VehicleFeatureProperties and its JSON object with six keys. Four of them are
 * strings sharing one String adapter, "bearing" is a nullable Int and "meta" is a string-keyed
 * map. fromJson clears one bit of an int mask per key seen and skips unknown keys. It builds the
 * result with the plain constructor if all six keys appeared, or otherwise with a cached
 * constructor found by reflection that takes the mask so absent parameters get their defaults.
 * toJson writes the six keys in a fixed order.
 */
package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VehicleFeaturePropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleFeatureProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("line", "vehicle",
            "operator", "direction", "bearing", "meta")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "line")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "bearing")

    /**
     * Asks Moshi for Map<String, Any> as one parameterized type, while the property side is typed
     * Map<String, Any?>, so individual map values may be null.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<VehicleFeatureProperties>? = null

    /**
     * The capacity 46 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 24
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("VehicleFeatureProperties").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleFeatureProperties {
        var line: String? = null
        var vehicle: String? = null
        var operator: String? = null
        var direction: String? = null
        var bearing: Int? = null
        var meta: Map<String, Any?>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and skipValue drop an unknown key together with its whole value,
                    // however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null makes the adapter return null, which becomes a JsonDataException
                    // naming the property and the key instead of being stored.
                    line = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("line", "line", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    vehicle = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("vehicle", "vehicle", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    operator = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("operator_", "operator", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    direction = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("direction", "direction", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // Unlike the string keys, a JSON null is accepted here and still clears bit
                    // 0x10. An explicit null therefore gives bearing null, while an absent key
                    // leaves it to the constructor default.
                    bearing = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    meta = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("meta", "meta", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six bits cleared: every property was present, so no defaults are needed
        return if (mask == 0xffffffc0.toInt()) {
            VehicleFeatureProperties(
                    line = line as String,
                    vehicle = vehicle as String,
                    operator = operator as String,
                    direction = direction as String,
                    bearing = bearing,
                    meta = meta as Map<String, Any?>
            )
        } else {
            // Map::class.java stands for the erased map type, and the Int after it is the
            // primitive mask parameter, unlike the boxed Int used for bearing.
            val localConstructor = constructorRef ?:
                    VehicleFeatureProperties::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            localConstructor.newInstance(line, vehicle, operator, direction, bearing,
                    meta, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleFeatureProperties?) {
        // Null input is rejected; callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("line")
        stringAdapter.toJson(writer, value_.line)
        writer.name("vehicle")
        stringAdapter.toJson(writer, value_.vehicle)
        writer.name("operator")
        stringAdapter.toJson(writer, value_.operator)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("bearing")
        nullableIntAdapter.toJson(writer, value_.bearing)
        writer.name("meta")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
