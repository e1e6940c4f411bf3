/*
 * Converts between JSON objects and BaseContent values, whose eight properties are all lists
 * handled by nested Moshi adapters. Unlike the Attraction adapter, its JSON keys are the same as
 * the property names. fromJson records which keys it saw in a bit mask. It then calls the normal
 * constructor when all eight were present, or otherwise the reflective default-argument
 * constructor cached in constructorRef. toJson emits all eight keys in the same order as options.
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

class BaseContentJsonAdapter(moshi: Moshi) : JsonAdapter<BaseContent>() {
    /**
     * The order here fixes the indices in the when below and the bit each key clears, so keys must
     * not be reordered without updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "titles", "bodies",
            "locations", "images", "websites", "videos", "translations")

    /**
     * Shared by uuid, titles and bodies. listOfWhatsOnUriAdapter is likewise shared by websites
     * and videos.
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

    private val listOfWhatsOnUriAdapter: JsonAdapter<List<WhatsOnUri>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnUri::class.java),
            emptySet(), "websites")

    private val listOfContentLanguageAdapter: JsonAdapter<List<ContentLanguage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentLanguage::class.java),
            emptySet(), "translations")

    @Volatile
    private var constructorRef: Constructor<BaseContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BaseContent)"

    /**
     * Ignores unknown keys, throws on an explicit JSON null, and lets an absent key fall back to
     * BaseContent's default for that property.
     */
    override fun fromJson(reader: JsonReader): BaseContent? {
        var uuid: List<StringValue>? = null
        var titles: List<StringValue>? = null
        var bodies: List<StringValue>? = null
        var locations: List<Point>? = null
        var images: List<WhatsOnImage>? = null
        var websites: List<WhatsOnUri>? = null
        var videos: List<WhatsOnUri>? = null
        var translations: List<ContentLanguage>? = null
        // Bits 0 to 7 track the eight keys. Each one read clears its bit, so any bit left set
        // marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier list. Its bit is already clear, so the
                    // mask is unaffected.
                    uuid = listOfStringValueAdapter.fromJson(reader)
                    if(uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    titles = listOfStringValueAdapter.fromJson(reader)
                    if(titles == null) {
                        throw Util.unexpectedNull("titles", "titles", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bodies = listOfStringValueAdapter.fromJson(reader)
                    if(bodies == null) {
                        throw Util.unexpectedNull("bodies", "bodies", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    locations = listOfPointAdapter.fromJson(reader)
                    if(locations == null) {
                        throw Util.unexpectedNull("locations", "locations", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    images = listOfWhatsOnImageAdapter.fromJson(reader)
                    if(images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    websites = listOfWhatsOnUriAdapter.fromJson(reader)
                    if(websites == null) {
                        throw Util.unexpectedNull("websites", "websites", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    videos = listOfWhatsOnUriAdapter.fromJson(reader)
                    if(videos == null) {
                        throw Util.unexpectedNull("videos", "videos", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    translations = listOfContentLanguageAdapter.fromJson(reader)
                    if(translations == null) {
                        throw Util.unexpectedNull("translations", "translations", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's entire value, however deeply nested, before the
                    // next name is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all eight bits cleared, -1 and 0xFF.inv() gives 0xFFFFFF00. Every local is then
        // non-null, so the casts below hold.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BaseContent(
                uuid = uuid as List<StringValue>,
                titles = titles as List<StringValue>,
                bodies = bodies as List<StringValue>,
                locations = locations as List<Point>,
                images = images as List<WhatsOnImage>,
                websites = websites as List<WhatsOnUri>,
                videos = videos as List<WhatsOnUri>,
                translations = translations as List<ContentLanguage>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    BaseContent::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The signature is eight List parameters, then the int mask, then the
                        // marker type, which is how Kotlin shapes a constructor with default
                        // arguments.
                        this.constructorRef = it
                    }
            // Missing properties arrive as null, and the mask tells Kotlin to use their defaults.
            // For example, JSON lacking only "videos" leaves bit 6 set, so the mask is 0xFFFFFF40.
            return localConstructor.newInstance(
                uuid,
                titles,
                bodies,
                locations,
                images,
                websites,
                videos,
                translations,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Always writes all eight keys. A null value throws, so callers needing JSON null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BaseContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written match those fromJson accepts, so output read back yields the same
        // property values.
        writer.beginObject()
        writer.name("uuid")
        listOfStringValueAdapter.toJson(writer, value_.uuid)
        writer.name("titles")
        listOfStringValueAdapter.toJson(writer, value_.titles)
        writer.name("bodies")
        listOfStringValueAdapter.toJson(writer, value_.bodies)
        writer.name("locations")
        listOfPointAdapter.toJson(writer, value_.locations)
        writer.name("images")
        listOfWhatsOnImageAdapter.toJson(writer, value_.images)
        writer.name("websites")
        listOfWhatsOnUriAdapter.toJson(writer, value_.websites)
        writer.name("videos")
        listOfWhatsOnUriAdapter.toJson(writer, value_.videos)
        writer.name("translations")
        listOfContentLanguageAdapter.toJson(writer, value_.translations)
        // Ends the object after translations, the last of the eight keys.
        writer.endObject()
    }
}
