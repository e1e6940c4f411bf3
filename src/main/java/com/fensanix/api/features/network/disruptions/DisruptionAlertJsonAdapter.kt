/*
 * Converts DisruptionAlert to and from a JSON object with nine keys; the keys "_embedded" and
 * "_links" map to the properties embeds and links. The constructor obtains one Moshi adapter per
 * value type, reusing the string adapter for id, header, description, cause and effect. fromJson
 * reads keys in any order, skips unknown ones and tracks the keys it saw in a bitmask. It then
 * calls the constructor directly, or through a cached reflective constructor that applies
 * defaults. toJson writes all nine keys in a fixed order.
 */
package com.fensanix.api.features.network.disruptions

import com.fensanix.api.features.common.DateRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class DisruptionAlertJsonAdapter: JsonAdapter<DisruptionAlert> {
  /**
   * The index of each name here is the branch number in fromJson, from 0 for "id" to 8 for
   * "_links". Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  private val arrayListOfDateRangeAdapter: JsonAdapter<ArrayList<DateRange>>

  private val booleanAdapter: JsonAdapter<Boolean>

  private val disruptionAlertEmbedsAdapter: JsonAdapter<DisruptionAlertEmbeds>

  private val disruptionAlertLinksAdapter: JsonAdapter<DisruptionAlertLinks>

  @Volatile
  private var constructorRef: Constructor<DisruptionAlert>? = null

  constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of(
        "id", 
        "header", 
        "description", 
        "activePeriods", 
        "cause", 
        "effect", 
        "resolved", 
        "_embedded", 
        "_links")

    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")

    // Built so that the list adapter is looked up by the full generic type, ArrayList of
    // DateRange, rather than by the raw class.
    val type = Types.newParameterizedType(ArrayList::class.java, DateRange::class.java)

    this.arrayListOfDateRangeAdapter = moshi.adapter(type, emptySet(), "activePeriods")

    this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "resolved")

    this.disruptionAlertEmbedsAdapter = moshi.adapter(DisruptionAlertEmbeds::class.java, emptySet(),
        "embeds")

    this.disruptionAlertLinksAdapter = moshi.adapter(DisruptionAlertLinks::class.java, emptySet(),
        "links")
  }

  override fun toString(): String {
    val prefix = "GeneratedJsonAdapter"
    // The capacity is exact: the 20 characters of prefix, plus "(", "DisruptionAlert" (15
    // characters) and ")", so 17 extra.
    return StringBuilder(prefix.length + 17)
        .append(prefix)
        .append("(")
        .append("DisruptionAlert")
        .append(")")
        .toString()
  }

  override fun fromJson(reader: JsonReader): DisruptionAlert {
    // Bit n stands for the n-th name in options. Each key read clears its bit; for example,
    // "resolved" clears 64.
    var mask0 = -1
    var id: String? = null
    var header_: String? = null
    var description: String? = null
    var activePeriods: ArrayList<DateRange>? = null
    var cause: String? = null
    var effect: String? = null
    // Starts as false rather than null, so a non-null Boolean still reaches the primitive boolean
    // parameter of the reflective constructor when "resolved" is absent. In that case bit 64 stays
    // set, so the constructor uses its default instead.
    var resolved: Boolean? = false
    var embeds: DisruptionAlertEmbeds? = null
    var links: DisruptionAlertLinks? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          header_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          activePeriods = this.arrayListOfDateRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activePeriods", "activePeriods", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          cause = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cause", "cause", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          effect = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effect", "effect", reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          // A JSON null for "resolved" throws here, even though the local started as false.
          resolved = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolved", "resolved", reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          // The nested object is parsed by the DisruptionAlertEmbeds adapter obtained from moshi.
          // A null under "_embedded" throws, naming embeds as the property.
          embeds = this.disruptionAlertEmbedsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embeds", "_embedded", reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          links = this.disruptionAlertLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "_links", reader)
          mask0 = mask0 and (256.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has its low nine bits cleared, one per key, so equality means all nine keys
    // appeared. For example, an object missing only "_links" leaves bit 256 set, which gives
    // 0xffffff00 and takes the reflective path.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters present, invoke the constructor.
      @Suppress("UNCHECKED_CAST")
      return DisruptionAlert(
          id as String,
          header_ as String,
          description as String,
          activePeriods as ArrayList<DateRange>,
          cause as String,
          effect as String,
          resolved!!,
          embeds as DisruptionAlertEmbeds,
          links as DisruptionAlertLinks
      )
    } else {
      // The parameter types must match the default-argument constructor exactly: the nine
      // properties, then an int mask and the marker class. Any change to the properties of
      // DisruptionAlert has to be mirrored here.
      val localConstructor = this.constructorRef ?:
          DisruptionAlert::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              ArrayList::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              DisruptionAlertEmbeds::class.java,
              DisruptionAlertLinks::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent keys arrive as null, or as false for resolved. The set bits in mask0 tell the
      // constructor to replace those values with its defaults.
      return localConstructor.newInstance(
          id,
          header_,
          description,
          activePeriods,
          cause,
          effect,
          resolved,
          embeds,
          links,
          mask0,
          null)
    }
  }

  /**
   * The keys written here must equal the names in options, so that the output reads back through
   * fromJson, including the "_embedded" and "_links" spellings.
   */
  override fun toJson(writer: JsonWriter, value_: DisruptionAlert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("header")
    this.stringAdapter.toJson(writer, value_.header)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("activePeriods")
    this.arrayListOfDateRangeAdapter.toJson(writer, value_.activePeriods)
    writer.name("cause")
    this.stringAdapter.toJson(writer, value_.cause)
    writer.name("effect")
    this.stringAdapter.toJson(writer, value_.effect)
    writer.name("resolved")
    this.booleanAdapter.toJson(writer, value_.resolved)
    writer.name("_embedded")
    this.disruptionAlertEmbedsAdapter.toJson(writer, value_.embeds)
    writer.name("_links")
    this.disruptionAlertLinksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
