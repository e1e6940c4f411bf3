/*
 * Declares a PaymentIntent subtype that fixes the gateway to "littlepay" and adds six
 * Littlepay-specific strings under snake_case JSON keys. The @JsonClass annotation asks Moshi to
 * generate its adapter.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The six added fields have no defaults and must be supplied. currency defaults to "GBP", and
 * amount, discount, embeds and links also have defaults. Each inherited value is passed through
 * unchanged to the PaymentIntent constructor.
 */
@JsonClass(generateAdapter = true)
class LittlepayPaymentIntent(
  @Json(name = "id")
  override val id: String,

  @Json(name = "currency")
  override val currency: String = "GBP",

  @Json(name = "amount")
  override val amount: Int? = null,

  @Json(name = "discount")
  override val discount: PaymentIntentDiscount? = null,

  @Json(name = "_embedded")
  override val embeds: PaymentIntentEmbeds = PaymentIntentEmbeds(),

  @Json(name = "_links")
  override val links: PaymentIntentLinks = PaymentIntentLinks(),

  @Json(name = "order_id")
  val orderId: String,

  @Json(name = "client_token")
  val clientToken: String,

  @Json(name = "payment_link")
  val paymentLink: String,

  @Json(name = "auth_token")
  val authToken: String,

  @Json(name = "callback_url")
  val callbackUrl: String,

  @Json(name = "participant_id")
  val participantId: String
) : PaymentIntent(id = id, currency = currency, amount = amount, gateway = "littlepay",
    discount = discount, embeds = embeds, links = links)
