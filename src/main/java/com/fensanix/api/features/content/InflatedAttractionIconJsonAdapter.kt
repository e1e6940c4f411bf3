/*
 * Converts InflatedAttractionIcon objects to and from JSON objects with the keys "url" and
 * "styles". "url" is required: it must be present and non-null, or fromJson throws. "styles" may
 * be absent, in which case the Kotlin constructor default is used through a reflectively found
 * constructor that is cached in constructorRef.
 */
package com.fensanix.api.features.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class InflatedAttractionIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InflatedAttractionIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "styles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val arrayListOfWhatsOnImageAdapter: JsonAdapter<ArrayList<WhatsOnImage>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, WhatsOnImage::class.java),
      emptySet(), "styles")

  @Volatile
  private var constructorRef: Constructor<InflatedAttractionIcon>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InflatedAttractionIcon").append(')')
    }

  /**
   * Reads both keys and skips any other key. It then calls the plain constructor when "styles" was
   * present, or the default-argument constructor when it was not.
   */
  override fun fromJson(reader: JsonReader): InflatedAttractionIcon {
    var url: String? = null
    var styles: ArrayList<WhatsOnImage>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No mask bit is cleared for url because it has no default; if it is absent, the
          // missingProperty check below throws instead.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          styles = arrayListOfWhatsOnImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("styles", "styles", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 1 (styles) is ever cleared, so 0xfffffffd means "styles" was read.
    return if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      InflatedAttractionIcon(
          url = url ?: throw Util.missingProperty("url", "url", reader),
          styles = styles as ArrayList<WhatsOnImage>
      )
    } else {
      // Reached when "styles" was absent: for {"url":"x"} mask0 stays -1, and its set bit 1 makes
      // the constructor ignore the null styles passed below and use the default.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          InflatedAttractionIcon::class.java.getDeclaredConstructor(
          String::class.java, ArrayList::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructorRef.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          styles,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InflatedAttractionIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("styles")
    arrayListOfWhatsOnImageAdapter.toJson(writer, value_.styles)
    writer.endObject()
  }
}
