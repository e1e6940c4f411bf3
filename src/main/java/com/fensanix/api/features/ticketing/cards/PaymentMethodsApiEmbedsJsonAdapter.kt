/*
 * Converts between a JSON object and PaymentMethodsApiEmbeds, reading and writing the
 * "payment-method" key through a list adapter obtained from Moshi once per adapter instance.
 * fromJson records in a bit mask whether that key appeared. It then either calls the constructor
 * directly or reflectively calls the synthetic defaults constructor, which is cached for later
 * calls.
 */
package com.fensanix.api.features.ticketing.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodsApiEmbedsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethodsApiEmbeds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment-method")

  private val arrayListOfPaymentMethodCardAdapter:
      JsonAdapter<ArrayList<PaymentMethodCard>> =
      moshi.adapter<ArrayList<PaymentMethodCard>>(Types.newParameterizedType(ArrayList::class.java,
      PaymentMethodCard::class.java), emptySet(), "paymentMethods")

  /**
   * Caches the reflective constructor lookup so that later reads skip it; if two threads race,
   * both just perform the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethodsApiEmbeds>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsApiEmbeds)"

  override fun fromJson(reader: JsonReader): PaymentMethodsApiEmbeds {
    var paymentMethods: ArrayList<PaymentMethodCard>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethods = arrayListOfPaymentMethodCardAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethods", "payment-method", reader)
          // mask0 starts at -1 (all bits set); clearing bit 0 marks paymentMethods as supplied,
          // leaving -2. A repeated key clears the same bit again and the last value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only -2 means the key was read, so the non-null assertion below cannot fail.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PaymentMethodsApiEmbeds(
        paymentMethods = paymentMethods!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<PaymentMethodsApiEmbeds> = this.constructorRef ?:
        PaymentMethodsApiEmbeds::class.java.getDeclaredConstructor(ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // When the key is absent, mask0 is still -1, so bit 0 tells the constructor to use its default
    // for paymentMethods; the trailing null fills the marker parameter.
    return localConstructor.newInstance(paymentMethods, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsApiEmbeds?) {
    // A null value throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment-method")
    arrayListOfPaymentMethodCardAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }
}
