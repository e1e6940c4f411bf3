/*
 * Maps CheckoutTerms to and from a JSON object with keys "title", "currentVersion",
 * "effectiveFrom" and "_links". The first three are required: a JSON null throws unexpectedNull
 * while reading, and an absent key throws missingProperty once the object ends. Only links has a
 * default, so only bit 3 of mask0 is ever cleared. After reading, the mask decides between a
 * direct constructor call and the cached reflective defaults constructor.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutTermsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutTerms>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "currentVersion",
      "effectiveFrom", "_links")

  /**
   * One string adapter serves both title and effectiveFrom.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Uses the primitive long type, so a JSON null cannot become a value and is rejected by the null
   * check below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "currentVersion")

  private val checkoutTermsLinksAdapter: JsonAdapter<CheckoutTermsLinks> =
      moshi.adapter<CheckoutTermsLinks>(CheckoutTermsLinks::class.java, emptySet(), "links")

  @Volatile
  private var constructorRef: Constructor<CheckoutTerms>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutTerms)"

  override fun fromJson(reader: JsonReader): CheckoutTerms {
    var title: String? = null
    var currentVersion: Long? = null
    var effectiveFrom: String? = null
    var links: CheckoutTermsLinks? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          currentVersion = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentVersion", "currentVersion", reader)
        }
        2 -> {
          effectiveFrom = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("effectiveFrom", "effectiveFrom", reader)
        }
        3 -> {
          links = checkoutTermsLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
              "_links", reader)
          // Bit 3 corresponds to links, the fourth constructor parameter. Bits 0–2 belong to
          // parameters without defaults and stay set, so -1 becomes 0xfffffff7 (-9).
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is -9 only if "_links" was read. The required fields are still checked separately,
    // because their presence is not tracked in the mask.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckoutTerms(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          currentVersion = currentVersion ?: throw
              Util.missingProperty("currentVersion", "currentVersion", reader),
          effectiveFrom = effectiveFrom ?: throw Util.missingProperty("effectiveFrom",
              "effectiveFrom", reader),
          links = links!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CheckoutTerms> = this.constructorRef ?:
        CheckoutTerms::class.java.getDeclaredConstructor(String::class.java,
        Long::class.javaPrimitiveType, String::class.java, CheckoutTermsLinks::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // Missing required fields throw here before the constructor runs. links may still be null, and
    // with bit 3 set the constructor replaces it with its default.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        currentVersion ?: throw Util.missingProperty("currentVersion",
            "currentVersion", reader),
        effectiveFrom ?: throw Util.missingProperty("effectiveFrom", "effectiveFrom", reader),
        links,
        mask0,
        null
    )
  }

  /**
   * Always writes all four keys in a fixed order; a null value throws rather than writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: CheckoutTerms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("currentVersion")
    longAdapter.toJson(writer, value_.currentVersion)
    writer.name("effectiveFrom")
    stringAdapter.toJson(writer, value_.effectiveFrom)
    writer.name("_links")
    checkoutTermsLinksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
