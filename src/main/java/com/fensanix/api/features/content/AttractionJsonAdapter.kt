/*
 * Converts between JSON objects with Drupal-style keys such as "field_location" and Attraction
 * values, each of whose eleven properties is a list read and written by a nested Moshi adapter. On
 * reading, fromJson matches each key by its position in options, stores the decoded list and
 * clears that property's bit in a mask. It then builds Attraction with its normal constructor or,
 * when any key was absent, with Kotlin's default-argument constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all eleven keys back under the same
 * names.
 */
package com.fensanix.api.features.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.callumtaylor.geojson.Point

class AttractionJsonAdapter(moshi: Moshi) : JsonAdapter<Attraction>() {
    /**
     * Each name's position is the index selectName returns, so a new key must be added here, get a
     * when branch with the same index and its own mask bit, and the all-set constant below must be
     * updated.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "body",
            "field_location", "field_lead_image", "field_website", "field_video_link", "translations",
            "field_attraction_type", "field_accessibility", "field_area")

    /**
     * One adapter serves four keys: uuid, title, body and field_area.
     */
    private val listOfStringValueAdapter: JsonAdapter<List<StringValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StringValue::class.java),
            emptySet(), "uuid")

    private val listOfPointAdapter: JsonAdapter<List<Point>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Point::class.java),
            emptySet(), "locations")

    private val listOfWhatsOnImageAdapter: JsonAdapter<List<WhatsOnImage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnImage::class.java),
            emptySet(), "images")

    /**
     * Used for both field_website and field_video_link.
     */
    private val listOfWhatsOnUriAdapter: JsonAdapter<List<WhatsOnUri>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnUri::class.java),
            emptySet(), "websites")

    private val listOfContentLanguageAdapter: JsonAdapter<List<ContentLanguage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentLanguage::class.java),
            emptySet(), "translations")

    private val listOfEmbeddedAttractionTypeAdapter: JsonAdapter<List<EmbeddedAttractionType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EmbeddedAttractionType::class.java),
            emptySet(), "types")

    private val listOfAccessibilityFieldAdapter: JsonAdapter<List<AccessibilityField>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AccessibilityField::class.java),
            emptySet(), "accessibility")

    @Volatile
    private var constructorRef: Constructor<Attraction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Attraction)"

    /**
     * Unknown keys are ignored, a key whose value is JSON null throws, and an absent key leaves
     * its property to the class's default.
     */
    override fun fromJson(reader: JsonReader): Attraction? {
        var uuid: List<StringValue>? = null
        var titles: List<StringValue>? = null
        var bodies: List<StringValue>? = null
        var locations: List<Point>? = null
        var images: List<WhatsOnImage>? = null
        var websites: List<WhatsOnUri>? = null
        var videos: List<WhatsOnUri>? = null
        var translations: List<ContentLanguage>? = null
        var types: List<EmbeddedAttractionType>? = null
        var accessibility: List<AccessibilityField>? = null
        var areas: List<StringValue>? = null
        // Starts with all 32 bits set. Bit n stands for the key at options index n, and a bit
        // still set at the end marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value replaces the earlier one, and clearing the
                    // same bit again changes nothing.
                    uuid = listOfStringValueAdapter.fromJson(reader)
                    if(uuid == null) {
                        // An explicit null is rejected here rather than left for a default. The
                        // error names both the property and the JSON key.
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    titles = listOfStringValueAdapter.fromJson(reader)
                    if(titles == null) {
                        throw Util.unexpectedNull("titles", "title", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bodies = listOfStringValueAdapter.fromJson(reader)
                    if(bodies == null) {
                        throw Util.unexpectedNull("bodies", "body", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    locations = listOfPointAdapter.fromJson(reader)
                    if(locations == null) {
                        throw Util.unexpectedNull("locations", "field_location", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    images = listOfWhatsOnImageAdapter.fromJson(reader)
                    if(images == null) {
                        throw Util.unexpectedNull("images", "field_lead_image",
                            reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    websites = listOfWhatsOnUriAdapter.fromJson(reader)
                    if(websites == null) {
                        throw Util.unexpectedNull("websites", "field_website",
                            reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    videos = listOfWhatsOnUriAdapter.fromJson(reader)
                    if(videos == null) {
                        throw Util.unexpectedNull("videos", "field_video_link",
                            reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    translations = listOfContentLanguageAdapter.fromJson(reader)
                    if(translations == null) {
                        throw Util.unexpectedNull("translations", "translations",
                            reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    types = listOfEmbeddedAttractionTypeAdapter.fromJson(reader)
                    if(types == null) {
                        throw Util.unexpectedNull("types_", "field_attraction_type", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    accessibility = listOfAccessibilityFieldAdapter.fromJson(reader)
                    if(accessibility == null) {
                        throw Util.unexpectedNull("accessibility", "field_accessibility", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    areas = listOfStringValueAdapter.fromJson(reader)
                    if(areas == null) {
                        throw Util.unexpectedNull("areas", "field_area", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader ends up at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Eleven fields use bits 0 to 10 (0x7FF). Once all are cleared, -1 and 0x7FF.inv() gives
        // 0xFFFFF800, so every property read is non-null and the casts below cannot fail.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Attraction(
                uuid = uuid as List<StringValue>,
                titles = titles as List<StringValue>,
                bodies = bodies as List<StringValue>,
                locations = locations as List<Point>,
                images = images as List<WhatsOnImage>,
                websites = websites as List<WhatsOnUri>,
                videos = videos as List<WhatsOnUri>,
                translations = translations as List<ContentLanguage>,
                types = types as List<EmbeddedAttractionType>,
                accessibility = accessibility as List<AccessibilityField>,
                areas = areas as List<StringValue>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    Attraction::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The lookup asks for eleven List parameters, then the int mask, then the
                        // marker type, which is the shape Kotlin gives a constructor with default
                        // arguments.
                        this.constructorRef = it
                    }
            // Absent properties are passed as null, and their set bits tell Kotlin to use each
            // default instead. For example, JSON without "field_area" leaves only bit 10 set among
            // bits 0 to 10, so the mask is 0xFFFFFC00 and only areas takes its default.
            return localConstructor.newInstance(
                uuid,
                titles,
                bodies,
                locations,
                images,
                websites,
                videos,
                translations,
                types,
                accessibility,
                areas,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property unconditionally. No key is skipped, even when a list is empty.
     */
    override fun toJson(writer: JsonWriter, value_: Attraction?) {
        if (value_ == null) {
            // A null value is refused rather than written as JSON null. Wrapping the adapter with
            // nullSafe() handles nulls before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names match those in options, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("uuid")
        listOfStringValueAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        listOfStringValueAdapter.toJson(writer, value_.titles)
        writer.name("body")
        listOfStringValueAdapter.toJson(writer, value_.bodies)
        writer.name("field_location")
        listOfPointAdapter.toJson(writer, value_.locations)
        writer.name("field_lead_image")
        listOfWhatsOnImageAdapter.toJson(writer, value_.images)
        writer.name("field_website")
        listOfWhatsOnUriAdapter.toJson(writer, value_.websites)
        writer.name("field_video_link")
        listOfWhatsOnUriAdapter.toJson(writer, value_.videos)
        writer.name("translations")
        listOfContentLanguageAdapter.toJson(writer, value_.translations)
        writer.name("field_attraction_type")
        listOfEmbeddedAttractionTypeAdapter.toJson(writer, value_.types)
        writer.name("field_accessibility")
        listOfAccessibilityFieldAdapter.toJson(writer, value_.accessibility)
        writer.name("field_area")
        listOfStringValueAdapter.toJson(writer, value_.areas)
        // Closes the object opened above, after field_area, the last of the eleven keys.
        writer.endObject()
    }
}
