// Stand-in for the operator's ticketing API (part of the server stand-in, see StandInServer.kt):
// the topups on sale by category (a topup's location) and by operator, the signed-in account's
// vouchers with redeeming a code, subscriptions with cancelling one, and verifications with their
// picture, computed from topups.json, operators.json, vouchers.json, subscriptions.json,
// verifications.json and verification-picture.png.
// Redeemed codes and cancelled subscriptions are kept while the server runs.
package com.fensanix.standin

import java.time.Instant
import java.time.temporal.ChronoUnit

private val redeemed = mutableSetOf<String>()

private val cancelled = mutableSetOf<String>()

private fun topupsAt(location: String) = records("topups.json").filter { it["location"] == location }

private fun category(location: String) = mapOf(
    "self" to "/ticketing/categories/$location",
    "name" to location.replaceFirstChar { it.uppercase() },
    "description" to "Tickets for the $location",
)

/**
 * GET /ticketing/topups: the root list, one category per place the topups are for.
 */
fun topups(request: Request) = Reply(200, mapOf(
    "_embedded" to mapOf("topup" to emptyList<Any>()),
    "_links" to mapOf("ticketingTopupCategory" to records("topups.json").map { it["location"] as String }.distinct().map(::category)),
))

/**
 * GET /ticketing/categories/{location}: the topups of that place.
 */
fun topupCategory(request: Request): Reply {
    val topups = topupsAt(request.groups[0]).ifEmpty { return notFound("No category ${request.groups[0]}") }
    return Reply(200, mapOf("name" to category(request.groups[0])["name"], "_embedded" to mapOf("topup" to topups)))
}

/**
 * GET /ticketing/operators/{id}: the operator and the topups it sells.
 */
fun operatorTopups(request: Request): Reply {
    val operator = records("operators.json").find { it["id"] == request.groups[0] } ?: return notFound("No operator ${request.groups[0]}")
    val topups = records("topups.json").filter { (it["_embedded"] as? Map<*, *>)?.let { e -> (e["operator"] as? Map<*, *>)?.get("name") } == operator["name"] }
    return Reply(200, mapOf("name" to operator["name"], "_embedded" to mapOf("operator" to operator, "topup" to topups)))
}

private fun voucher(record: Map<String, Any?>, ticket: Any? = null): Map<String, Any?> = mapOf(
    "code" to record["code"],
    "_embedded" to mapOf("topup" to records("topups.json").find { it["id"] == record["topup"] }, "ticket" to ticket),
)

/**
 * GET /user/vouchers: the vouchers the signed-in account bought.
 */
fun vouchers(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    return Reply(200, hal("voucher", records("vouchers.json").filter { it["buyer"] == account["username"] }.map { voucher(it) }, request.path))
}

/**
 * POST /user/vouchers/redeem (form: code): a code not yet redeemed gives the signed-in account a
 * ticket for its topup, valid for a day from now and listed with its tickets; an unknown code is
 * refused, and so is a code redeemed before.
 */
fun redeemVoucher(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    val code = request.form()["code"].orEmpty()
    val record = records("vouchers.json").find { it["code"] == code } ?: return notFound("No voucher has the code $code")
    if (!redeemed.add(code)) return Reply(409, mapOf("message" to "The code $code has been redeemed already"))
    val topup = records("topups.json").find { it["id"] == record["topup"] }
    val classes = ((topup?.get("_embedded") as? Map<*, *>)?.get("tickets") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    val ticket = mapOf(
        "id" to "voucher-$code", "expiry" to now.plus(1, ChronoUnit.DAYS).toString(), "activationDate" to null,
        "purchaseDate" to now.toString(), "purchaseExpiry" to null, "purchasePrice" to (topup?.get("price") ?: 0),
        "originalQuantity" to 1, "remainingQuantity" to 1, "disabled" to false, "topup" to record["topup"],
        "passengers" to classes.joinToString { "${(it["quantity"] as? Number)?.toInt()} ${it["name"]}" },
    )
    issueTicket(account, ticket)
    return Reply(200, voucher(record, ticketDocument(ticket)))
}

/**
 * GET /user/subscriptions: the signed-in account's subscriptions not cancelled.
 */
fun subscriptions(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    return Reply(200, records("subscriptions.json").filter { it["username"] == account["username"] && it["id"] !in cancelled }.map {
        mapOf("id" to it["id"], "_embedded" to mapOf("plan" to it["plan"], "topup" to records("topups.json").find { t -> t["id"] == it["topup"] }),
            "_links" to mapOf("self" to mapOf("href" to "/user/subscriptions/${it["id"]}")))
    })
}

/**
 * DELETE /user/subscriptions/{id}: cancels one of the signed-in account's subscriptions.
 */
fun cancelSubscription(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    val id = request.groups[0]
    records("subscriptions.json").find { it["id"] == id && it["username"] == account["username"] && id !in cancelled }
        ?: return notFound("No subscription $id")
    cancelled += id
    return Reply(200, emptyMap<String, Any>())
}

/**
 * GET /user/verifications: the signed-in account's verifications.
 */
fun verifications(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    return Reply(200, hal("verification:active", records("verifications.json").filter { it["username"] == account["username"] }.map { it - "username" }, request.path))
}

/**
 * GET /user/verifications/picture (query: access_token): the signed-in account's verification
 * picture, for an account that has a verification.
 */
fun verificationPicture(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    records("verifications.json").find { it["username"] == account["username"] } ?: return notFound("No verification picture")
    return Reply(200, dataBytes("verification-picture.png"))
}
