package com.fensanix.api.serialiser

import com.fensanix.api.features.ticketing.checkout.PaymentIntentAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import jsonapi.Link
import jsonapi.Links
import net.callumtaylor.geojson.Point
import org.joda.time.DateTime
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one place the app's Moshi is put together. Modules register their own adapters here before
 * the first converter is built: ConfigModule its type adapters, PuffinModule its polymorphic
 * factories.
 */
object JsonConverter {
    val typeAdapters: MutableMap<Type, JsonAdapter<*>> = mutableMapOf()

    val polymorphicAdapters: MutableList<JsonAdapter.Factory> = mutableListOf()

    /**
     * Registered adapters come first, then the shared ones. The reflective Kotlin factory is last:
     * it finds the generated adapter of a @JsonClass(generateAdapter = true) class and reads any
     * other Kotlin class by reflection.
     */
    fun getMoshi(builder: Moshi.Builder): Moshi {
        polymorphicAdapters.forEach { builder.add(it) }
        typeAdapters.forEach { (type, adapter) -> builder.add(type, adapter) }
        return builder
            .add(arrayListFactory)
            .add(DateTime::class.java, DateTimeAdapter.nullSafe())
            .add(Point::class.java, PointAdapter.nullSafe())
            .add(Links::class.java, LinksAdapter.nullSafe())
            .add(PaymentIntentAdapterFactory)
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    fun getConverter(builder: Moshi.Builder): Converter.Factory =
        MoshiConverterFactory.create(getMoshi(builder))

    /**
     * Moshi reads List, Set and Collection only; an ArrayList is read as a List and copied.
     */
    private val arrayListFactory = JsonAdapter.Factory { type, annotations, moshi ->
        if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) {
            return@Factory null
        }
        val elementType = Types.collectionElementType(type, ArrayList::class.java)
        val listAdapter = moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, elementType))
        object : JsonAdapter<ArrayList<Any?>>() {
            override fun fromJson(reader: JsonReader): ArrayList<Any?>? = listAdapter.fromJson(reader)?.let { ArrayList(it) }

            override fun toJson(writer: JsonWriter, value: ArrayList<Any?>?) = listAdapter.toJson(writer, value)
        }
    }

    /**
     * ISO-8601 date-times, e.g. "2024-03-01T08:15:00Z"; the offset given is kept.
     */
    private object DateTimeAdapter : JsonAdapter<DateTime>() {
        override fun fromJson(reader: JsonReader): DateTime = DateTime.parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: DateTime?) {
            writer.value(value.toString())
        }
    }

    /**
     * A GeoJSON point: {"type": "Point", "coordinates": [longitude, latitude]}.
     */
    private object PointAdapter : JsonAdapter<Point>() {
        override fun fromJson(reader: JsonReader): Point {
            var coordinates: DoubleArray? = null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "coordinates") {
                    reader.beginArray()
                    coordinates = doubleArrayOf(reader.nextDouble(), reader.nextDouble())
                    while (reader.hasNext()) reader.skipValue()
                    reader.endArray()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            coordinates ?: throw JsonDataException("Required value 'coordinates' missing at ${reader.path}")
            return Point(coordinates[0], coordinates[1])
        }

        override fun toJson(writer: JsonWriter, value: Point?) {
            writer.beginObject().name("type").value("Point").name("coordinates")
            writer.beginArray().value(value!!.longitude).value(value.latitude).endArray()
            writer.endObject()
        }
    }

    /**
     * A JSON:API links object: each member an address, or an object with its "href", e.g.
     * {"self": "/network/changes/1", "timetable": {"href": "..."}}.
     */
    private object LinksAdapter : JsonAdapter<Links>() {
        override fun fromJson(reader: JsonReader): Links {
            val builder = Links.Builder()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (reader.peek()) {
                    JsonReader.Token.STRING -> builder.add(name, Link.URI(reader.nextString()))
                    JsonReader.Token.BEGIN_OBJECT -> {
                        var href: String? = null
                        reader.beginObject()
                        while (reader.hasNext()) {
                            if (reader.nextName() == "href") href = reader.nextString() else reader.skipValue()
                        }
                        reader.endObject()
                        href?.let { builder.add(name, Link.URI(it)) }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return builder.build()
        }

        override fun toJson(writer: JsonWriter, value: Links?) {
            writer.beginObject()
            value!!.members.forEach { (name, link) -> writer.name(name).value(link.uri()) }
            writer.endObject()
        }
    }
}
