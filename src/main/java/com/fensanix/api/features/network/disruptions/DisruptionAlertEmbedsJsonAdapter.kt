/*
 * Converts DisruptionAlertEmbeds to and from a JSON object with the keys "line", "stop" and
 * "operator". Each list is handed to a Moshi adapter for an ArrayList of its element type, and
 * these adapters are obtained once in the constructor. fromJson records which keys it saw in a
 * bitmask. It then calls either the plain constructor or a cached reflective one that fills in
 * defaults. toJson always writes all three keys.
 */
package com.fensanix.api.features.network.disruptions

import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class DisruptionAlertEmbedsJsonAdapter: JsonAdapter<DisruptionAlertEmbeds> {
  /**
   * The order of names here fixes the indices that selectName returns, 0 for "line" up to 2 for
   * "operator". The branches in fromJson rely on these indices.
   */
  private val options: JsonReader.Options

  private val arrayListOfLineAdapter: JsonAdapter<ArrayList<Line>>

  private val arrayListOfStopAdapter: JsonAdapter<ArrayList<Stop>>

  private val arrayListOfOperatorAdapter: JsonAdapter<ArrayList<Operator>>

  /**
   * Looked up the first time a default is needed and reused afterwards; volatile so that other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DisruptionAlertEmbeds>? = null

  constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of(
        "line", 
        "stop", 
        "operator")

    this.arrayListOfLineAdapter = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, Line::class.java), emptySet(), "lines")

    this.arrayListOfStopAdapter = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, Stop::class.java), emptySet(), "stops")

    this.arrayListOfOperatorAdapter = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, Operator::class.java), emptySet(), "operators")
  }

  override fun toString(): String {
    val prefix = "GeneratedJsonAdapter"
    // The capacity is exact: the 20 characters of prefix, plus "(", "DisruptionAlertEmbeds" (21
    // characters) and ")", so 23 extra.
    return StringBuilder(prefix.length + 23)
        .append(prefix)
        .append("(")
        .append("DisruptionAlertEmbeds")
        .append(")")
        .toString()
  }

  override fun fromJson(reader: JsonReader): DisruptionAlertEmbeds {
    // Starts with every bit set; each key read clears its bit, 1 for lines, 2 for stops and 4 for
    // operators.
    var mask0 = -1
    var lines_: ArrayList<Line>? = null
    var stops: ArrayList<Stop>? = null
    var operators: ArrayList<Operator>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a known key is rejected rather than falling back to the
          // default. The exception names the property, the key and the reader's path.
          lines_ = this.arrayListOfLineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "line", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          stops = this.arrayListOfStopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "stop", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          operators = this.arrayListOfOperatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operators", "operator", reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffff8 only when all three low bits are cleared. For example, an object
    // with only "line" leaves mask0 at 0xfffffffe, so this test fails.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      @Suppress("UNCHECKED_CAST")
      return DisruptionAlertEmbeds(
          lines_ as ArrayList<Line>,
          stops as ArrayList<Stop>,
          operators as ArrayList<Operator>
      )
    } else {
      // Kotlin's default-argument constructor takes the values plus a bitmask in which a set bit
      // means "use the default". With mask 0xfffffffe, stops and operators become empty lists
      // while lines keeps the parsed value.
      val localConstructor = this.constructorRef ?:
          DisruptionAlertEmbeds::class.java.getDeclaredConstructor(
              ArrayList::class.java,
              ArrayList::class.java,
              ArrayList::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          lines_,
          stops,
          operators,
          mask0,
          null)
    }
  }

  /**
   * A null value is refused here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DisruptionAlertEmbeds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line")
    this.arrayListOfLineAdapter.toJson(writer, value_.lines)
    writer.name("stop")
    this.arrayListOfStopAdapter.toJson(writer, value_.stops)
    writer.name("operator")
    this.arrayListOfOperatorAdapter.toJson(writer, value_.operators)
    writer.endObject()
  }
}
