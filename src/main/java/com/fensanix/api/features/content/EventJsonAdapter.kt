/*
 * Converts Event objects to and from JSON objects whose keys are the Drupal-style names in
 * options, reading each value through a Moshi adapter built once in the constructor. fromJson
 * collects up to fifteen values into locals and records in the bitmask mask0 which keys were seen.
 * It then builds the Event either directly or through Kotlin's default-argument constructor, which
 * is found by reflection and cached in constructorRef. toJson writes the same fifteen keys in a
 * fixed order.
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

class EventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Event>() {
  /**
   * The position of each name here is the number selectName returns, and it must match the branch
   * numbers in fromJson, so reordering or inserting names shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid",
      "title", "body", "field_location", "field_lead_image", "field_website",
      "field_video_link", "translations", "field_price_from", "field_date_from",
      "field_date_to", "field_location_attraction", "attraction",
      "field_location_use_custom", "field_location_alternate")

  /**
   * The "uuid" argument names only one property, but this adapter is reused for uuid, title, body,
   * field_price_from and field_location_alternate.
   */
  private val listOfStringValueAdapter: JsonAdapter<List<StringValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StringValue::class.java),
      emptySet(), "uuid")

  private val listOfPointAdapter: JsonAdapter<List<Point>> = moshi.adapter(Types.newParameterizedType(List::class.java, Point::class.java), emptySet(), "locations")

  private val listOfWhatsOnImageAdapter: JsonAdapter<List<WhatsOnImage>> = moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnImage::class.java), emptySet(), "images")

  private val listOfWhatsOnUriAdapter: JsonAdapter<List<WhatsOnUri>> = moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnUri::class.java), emptySet(), "websites")

  private val listOfContentLanguageAdapter: JsonAdapter<List<ContentLanguage>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentLanguage::class.java), emptySet(), "translations")

  private val listOfWhatsOnLocalDateAdapter: JsonAdapter<List<WhatsOnLocalDate>> = moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnLocalDate::class.java), emptySet(), "datesFrom")

  private val listOfWhatsOnUrlAdapter: JsonAdapter<List<WhatsOnUrl>> = moshi.adapter(Types.newParameterizedType(List::class.java, WhatsOnUrl::class.java), emptySet(), "attractionLinks")

  /**
   * This is the only adapter whose result fromJson does not check for null, so a JSON null here
   * gives an Event with a null attraction.
   */
  private val nullableAttractionAdapter: JsonAdapter<Attraction?> = moshi.adapter(Attraction::class.java, emptySet(), "attraction")

  private val listOfBooleanValueAdapter: JsonAdapter<List<BooleanValue>> = moshi.adapter(Types.newParameterizedType(List::class.java, BooleanValue::class.java), emptySet(), "locationCustom")

  @Volatile
  private var constructorRef: Constructor<Event>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Event").append(')')
    }

  /**
   * Reads one JSON object key by key, storing each known value in its local and clearing that
   * field's bit in mask0, then picks a constructor from the final mask.
   */
  override fun fromJson(reader: JsonReader): Event {
    var datesFrom: List<WhatsOnLocalDate>? = null
    var datesTo: List<WhatsOnLocalDate>? = null
    var attractionLinks: List<WhatsOnUrl>? = null
    var attraction: Attraction? = null
    var locationCustom: List<BooleanValue>? = null
    var uuid: List<StringValue>? = null
    var titles: List<StringValue>? = null
    var bodies: List<StringValue>? = null
    var locations: List<Point>? = null
    var images: List<WhatsOnImage>? = null
    var websites: List<WhatsOnUri>? = null
    var videos: List<WhatsOnUri>? = null
    var translations: List<ContentLanguage>? = null
    var locationAlternate: List<StringValue>? = null
    var prices: List<StringValue>? = null
    // All 32 bits start set, and branches 0 to 14 each clear bit n, so a set bit among the low
    // fifteen means that key was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // The unknown key's value must also be consumed, or the next loop pass would read it as
          // a name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a list field throws here, while an absent key leaves the local null
          // and its bit set so the constructor default applies instead.
          uuid = listOfStringValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          titles = listOfStringValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("titles", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bodies = listOfStringValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bodies", "body", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locations = listOfPointAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("locations", "field_location", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          images = listOfWhatsOnImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("images", "field_lead_image", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          websites = listOfWhatsOnUriAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("websites", "field_website", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          videos = listOfWhatsOnUriAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("videos", "field_video_link", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          translations = listOfContentLanguageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("translations", "translations", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          prices = listOfStringValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prices", "field_price_from", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          datesFrom = listOfWhatsOnLocalDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("datesFrom", "field_date_from", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          datesTo = listOfWhatsOnLocalDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("datesTo", "field_date_to", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          attractionLinks = listOfWhatsOnUrlAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attractionLinks", "field_location_attraction", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          attraction = nullableAttractionAdapter.fromJson(reader)
          // The bit is cleared even when the value read was null, so an explicit null counts as
          // supplied and overrides any default for attraction.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          locationCustom = listOfBooleanValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("locationCustom", "field_location_use_custom", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          locationAlternate = listOfStringValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("locationAlternate", "field_location_alternate", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with bits 0 to 14 cleared, which happens only when all fifteen keys were
    // read, so every cast below acts on a value that was assigned.
    return if (mask0 == 0xffff8000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Event(
          uuid = uuid as List<StringValue>,
          titles = titles as List<StringValue>,
          bodies = bodies as List<StringValue>,
          locations = locations as List<Point>,
          images = images as List<WhatsOnImage>,
          websites = websites as List<WhatsOnUri>,
          videos = videos as List<WhatsOnUri>,
          translations = translations as List<ContentLanguage>,
          prices = prices as List<StringValue>,
          datesFrom = datesFrom as List<WhatsOnLocalDate>,
          datesTo = datesTo as List<WhatsOnLocalDate>,
          attractionLinks = attractionLinks as List<WhatsOnUrl>,
          attraction = attraction,
          locationCustom = locationCustom as List<BooleanValue>,
          locationAlternate = locationAlternate as List<StringValue>
      )
    } else {
      // With any key absent, Kotlin's default-argument constructor is used: it takes the fifteen
      // values, then the mask as an int, then a DefaultConstructorMarker. For example, JSON with
      // only "uuid" and "title" leaves mask0 as 0xfffffffc, and bits 2 to 14 tell that constructor
      // to use defaults for the other thirteen parameters.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          Event::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, List::class.java, List::class.java, List::class.java,
              List::class.java, List::class.java, List::class.java, List::class.java,
              List::class.java, List::class.java, List::class.java, Attraction::class.java,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent fields are passed as null placeholders, which the constructor replaces because
      // their bits are set, and the final null fills the marker parameter.
      localConstructorRef.newInstance(
          uuid,
          titles,
          bodies,
          locations,
          images,
          websites,
          videos,
          translations,
          prices,
          datesFrom,
          datesTo,
          attractionLinks,
          attraction,
          locationCustom,
          locationAlternate,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key in the same order as options, including a null
   * attraction, so the output always has all fifteen keys.
   */
  override fun toJson(writer: JsonWriter, value_: Event?) {
    if (value_ == null) {
      // A null Event has no JSON form here; callers needing null output must use the nullSafe
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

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
    writer.name("field_price_from")
    listOfStringValueAdapter.toJson(writer, value_.prices)
    writer.name("field_date_from")
    listOfWhatsOnLocalDateAdapter.toJson(writer, value_.datesFrom)
    writer.name("field_date_to")
    listOfWhatsOnLocalDateAdapter.toJson(writer, value_.datesTo)
    writer.name("field_location_attraction")
    listOfWhatsOnUrlAdapter.toJson(writer, value_.attractionLinks)
    writer.name("attraction")
    nullableAttractionAdapter.toJson(writer, value_.attraction)
    writer.name("field_location_use_custom")
    listOfBooleanValueAdapter.toJson(writer, value_.locationCustom)
    writer.name("field_location_alternate")
    listOfStringValueAdapter.toJson(writer, value_.locationAlternate)
    writer.endObject()
  }
}
