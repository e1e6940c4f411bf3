/*
 * Moshi adapter for BikeShareSchemeApiLinks that reads the scheme array and a self link. The
 * scheme list goes through the constructor, with a one-bit mask choosing between a direct call and
 * the reflective defaults constructor. self is not a constructor argument and is assigned to the
 * built object afterwards. toJson writes both keys.
 */
package com.fensanix.api.features.network.vehicles

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BikeShareSchemeApiLinksJsonAdapter(moshi: Moshi) : JsonAdapter<BikeShareSchemeApiLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scheme",
        "self")

    @Volatile
    private var constructorRef: Constructor<BikeShareSchemeApiLinks>? = null

    /**
     * Uses the parameterized ArrayList<Link> type so that Moshi reads each array element with its
     * Link adapter.
     */
    private val arrayListOfLinkAdapter: JsonAdapter<ArrayList<Link>> =
        moshi.adapter<ArrayList<Link>>(Types.newParameterizedType(ArrayList::class.java,
            Link::class.java), emptySet(), "schemes")
                private val linkAdapter: JsonAdapter<Link> = moshi.adapter<Link>(Link::class.java,
        emptySet(), "self")

    /**
     * The capacity 45 equals the 21 + 23 + 1 characters appended, so the builder never needs to
     * grow.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BikeShareSchemeApiLinks").append(')')
    }

    override fun fromJson(reader: JsonReader): BikeShareSchemeApiLinks {
        var schemes: ArrayList<Link>? = null
        var self: Link? = null
        // Only bit 0, for scheme, is tracked; reading self leaves the mask unchanged.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    schemes = arrayListOfLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemes", "scheme", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null for self throws, while a missing self key just leaves the variable
                // null.
                1 -> self = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("self", "self", reader)
            }
        }
        reader.endObject()
        // Example: JSON that holds only self leaves the mask at -1, so the defaults constructor
        // supplies the empty schemes list.
        var result = if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
                BikeShareSchemeApiLinks(schemes as ArrayList<Link>)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: BikeShareSchemeApiLinks::class.java.getDeclaredConstructor(
                ArrayList::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
                localConstructor.newInstance(schemes, mask0, null)
        }

            // Keep the default self link when the JSON has none
        result.self = self ?: result.self

            return result
    }

    /**
     * Keys are written as scheme then self, and a null value_ throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BikeShareSchemeApiLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme")
        arrayListOfLinkAdapter.toJson(writer, value_.schemes)
        writer.name("self")
        linkAdapter.toJson(writer, value_.self)
        writer.endObject()
    }
}
