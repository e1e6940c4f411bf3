// Stand-in for the operator's payments API (part of the server stand-in, see StandInServer.kt):
// payment intents created for a topup of topups.json, priced from it and from the discount codes of
// payments.json, updated with a gift's recipient or a discount code, and confirmed only once paid.
// Payment providers tell the operator's server that an intent was paid; none can reach this
// stand-in, so every intent stays unpaid and every confirmation is refused. Intents are kept while
// the server runs.
package com.fensanix.standin

import java.time.Instant
import java.time.temporal.ChronoUnit

private class Intent(val id: String, val topup: Map<String, Any?>, val gateway: String) {
    var discount: String? = null
    var recipient: String? = null
    val paid = false
}

private val intents = mutableMapOf<String, Intent>()

@Suppress("UNCHECKED_CAST")
private fun payments() = data("payments.json") as Map<String, Any?>

private fun price(topup: Map<String, Any?>) = (topup["price"] as Number).toInt()

/**
 * The discount's percentage, 0 for no code, null for a code that does not exist.
 */
@Suppress("UNCHECKED_CAST")
private fun percentOff(code: String?): Int? = if (code.isNullOrEmpty()) 0 else
    (payments()["discounts"] as List<Map<String, Any?>>).find { it["code"] == code }?.let { (it["percent"] as Number).toInt() }

private fun body(request: Request) = json.fromJson(request.body.ifEmpty { "{}" }) as? Map<*, *> ?: emptyMap<String, Any?>()

private fun refused(status: Int, message: String) = Reply(status, mapOf("message" to message))

/**
 * The intent as the app reads it: the gateway's own fields besides the price and its links.
 */
private fun Intent.document(request: Request): Map<String, Any?> {
    val full = price(topup)
    val amount = full - full * (percentOff(discount) ?: 0) / 100
    val self = "${request.baseUrl}ticketing/payment-intents/$id"
    val gatewayFields = if (gateway == "littlepay") mapOf(
        "order_id" to "order_$id", "client_token" to "client_$id", "payment_link" to "${request.baseUrl}littlepay/pay/$id",
        "auth_token" to "auth_$id", "callback_url" to "${request.baseUrl}littlepay/callback/$id", "participant_id" to "standin-participant",
    ) else mapOf(
        "account" to "acct_standin", "secret" to "${id}_secret", "customer" to "cus_standin",
        "publishable_key" to "pk_standin", "ephemeral_key" to "ek_$id",
    )
    return mapOf(
        "id" to id, "gateway" to gateway, "currency" to "GBP", "amount" to amount,
        "discount" to discount?.takeIf { it.isNotEmpty() }?.let { mapOf("code" to it, "originally" to full) },
        "_embedded" to mapOf("policies" to payments()["policies"]),
        "_links" to mapOf("self" to mapOf("href" to self)),
    ) + gatewayFields
}

/**
 * Takes the body's recipient or discount code, each only when the body has it; an unknown code is
 * refused and the intent kept.
 */
private fun Intent.apply(request: Request): Reply? {
    val fields = body(request)
    val code = fields["discount_code"] as? String
    if (percentOff(code) == null) return refused(422, "The discount code $code does not exist.")
    if ("discount_code" in fields) discount = code
    if ("recipient" in fields) recipient = fields["recipient"] as? String
    return null
}

/**
 * POST /ticketing/payment-intents: an intent for the body's topup, taken by the first gateway the
 * app supports.
 */
fun createPaymentIntent(request: Request): Reply {
    val fields = body(request)
    val topup = records("topups.json").find { it["id"] == fields["topup"] } ?: return notFound("No topup ${fields["topup"]}")
    val gateway = (fields["supported_providers"] as? String).orEmpty().split(",").firstOrNull { it in setOf("stripe", "littlepay") }
        ?: return refused(422, "None of the payment providers is supported.")
    val intent = Intent("pi_${intents.size + 1}", topup, gateway)
    intent.apply(request)?.let { return it }
    intents[intent.id] = intent
    return Reply(201, intent.document(request))
}

/**
 * PATCH /ticketing/payment-intents/{id}: the intent with the body's recipient or discount code.
 */
fun updatePaymentIntent(request: Request): Reply {
    val intent = intents[request.groups[0]] ?: return notFound("No payment intent ${request.groups[0]}")
    intent.apply(request)?.let { return it }
    return Reply(200, intent.document(request))
}

/**
 * POST /ticketing/payment-intents/{id}/confirm and .../confirm-gift: the ticket bought, or a gift's
 * voucher, once the intent is paid; refused until then.
 */
fun confirmPaymentIntent(request: Request): Reply {
    val intent = intents[request.groups[0]] ?: return notFound("No payment intent ${request.groups[0]}")
    if (!intent.paid) return refused(402, "The payment was not completed.")
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    val price = (intent.document(request)["amount"] as Number).toInt()
    if (request.path.endsWith("/confirm-gift")) {
        val voucher = mapOf("code" to "GIFT${intent.id.uppercase()}", "recipient" to intent.recipient?.let { mapOf("email" to it) },
            "_embedded" to mapOf("topup" to intent.topup))
        return Reply(200, mapOf("_embedded" to mapOf("voucher" to listOf(voucher), "subscriptions" to emptyList<Any>())))
    }
    val ticket = mapOf(
        "id" to "ticket-${intent.id}", "expiry" to now.plus(30, ChronoUnit.DAYS).toString(), "activationDate" to null,
        "purchaseDate" to now.toString(), "purchaseExpiry" to null, "purchasePrice" to price,
        "originalQuantity" to 1, "remainingQuantity" to 1, "disabled" to false,
    )
    return Reply(200, mapOf("_embedded" to mapOf("user_tickets" to listOf(ticket), "subscriptions" to emptyList<Any>())))
}
