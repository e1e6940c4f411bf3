/*
 * Maps CheckoutTermsLinks to and from a JSON object with the keys "self" and "current". Both
 * constructor parameters have defaults, tracked by bits 0 and 1 of mask0. self must not be JSON
 * null, while current may be. When both keys are present, the constructor is called directly;
 * otherwise the cached reflective defaults constructor is used.
 */
package com.fensanix.api.features.ticketing.checkout

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutTermsLinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutTermsLinks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("self", "current")

  /**
   * There are two Link adapters: one that rejects null, for self, and one that accepts null, for
   * current.
   */
  private val linkAdapter: JsonAdapter<Link> = moshi.adapter<Link>(Link::class.java, emptySet(),
      "self")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java,
      emptySet(), "current")

  @Volatile
  private var constructorRef: Constructor<CheckoutTermsLinks>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutTermsLinks)"

  override fun fromJson(reader: JsonReader): CheckoutTermsLinks {
    var self: Link? = null
    var current: Link? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          self = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("self", "self", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is accepted and still clears bit 1, so it replaces the default
          // with null rather than falling back to it.
          current = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc (-4) requires both bits to be cleared. If only "self" is present, the mask is -2;
    // if only "current" is present, it is -3; either case takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckoutTermsLinks(
          self = self!!,
          current = current
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CheckoutTermsLinks> = this.constructorRef ?:
        CheckoutTermsLinks::class.java.getDeclaredConstructor(Link::class.java, Link::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // Parameters whose bits are still set receive their defaults inside the constructor, so
    // passing a null self here is valid.
    return localConstructor.newInstance(self, current, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutTermsLinks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("self")
    linkAdapter.toJson(writer, value_.self)
    writer.name("current")
    // A null current goes through the nullable adapter instead of throwing.
    nullableLinkAdapter.toJson(writer, value_.current)
    writer.endObject()
  }
}
