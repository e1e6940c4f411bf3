/*
 * Reads and writes SearchResultsApiEmbeds as a JSON object with one "place" array, through Moshi.
 * fromJson matches each name against a fixed options table and hands the array to an ArrayList
 * adapter taken from the Moshi instance. It records in a bitmask whether "place" appeared, and
 * that mask picks between the plain constructor and a reflective one that fills in the declared
 * default. toJson writes the one field back, and the reflectively found constructor is cached in a
 * field shared by all calls.
 */
package com.fensanix.api.features.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResultsApiEmbedsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultsApiEmbeds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("place")
    private val arrayListOfSearchPlaceAdapter: JsonAdapter<ArrayList<SearchPlace>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SearchPlace::class.java),
                    emptySet(), "place")
    @Volatile
    private var constructorRef: Constructor<SearchResultsApiEmbeds>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchResultsApiEmbeds").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResultsApiEmbeds {
        // Bit 0 stays set while place is unread, which tells the default-filling constructor to
        // use place's declared default.
        var mask0 = -1
        var place: ArrayList<SearchPlace>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    place = arrayListOfSearchPlaceAdapter.fromJson(reader)
                    if (place == null) {
                        throw Util.unexpectedNull("place", "place", reader)
                    }
                    // -1 and 0xfffffffe gives 0xfffffffe, marking place as read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            SearchResultsApiEmbeds(
                    place = place!!
            )
        } else {
            val localConstructor: Constructor<SearchResultsApiEmbeds>? = this.constructorRef
            val constructor: Constructor<SearchResultsApiEmbeds> =
                    localConstructor ?: SearchResultsApiEmbeds::class.java.getDeclaredConstructor(ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            constructor.newInstance(place, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchResultsApiEmbeds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("place")
        arrayListOfSearchPlaceAdapter.toJson(writer, value_.place)
        writer.endObject()
    }
}
