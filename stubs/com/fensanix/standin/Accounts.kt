// Stand-in for the operator's sign-in service and user API (part of the server stand-in, see
// StandInServer.kt): OAuth password sign-in and revocation, the account, its tickets (with
// activating one) and its favourites, computed from the accounts in accounts.json and the requests.
// A token names its account; revoked tokens, tickets issued (by redeeming a voucher), activations
// and favourites sent with PUT are kept while the server runs.
package com.fensanix.standin

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64

private fun accounts() = records("accounts.json")

private const val TOKEN_PREFIX = "standin."

private val revoked = mutableSetOf<String>()

private val savedFavourites = mutableMapOf<String, Any?>()

private val activated = mutableMapOf<String, String>()

private val issued = mutableMapOf<String, MutableList<Map<String, Any?>>>()

private fun tokenFor(username: String) =
    TOKEN_PREFIX + Base64.getUrlEncoder().withoutPadding().encodeToString(username.toByteArray())

/**
 * The account the request's bearer token (or its access_token query, for pictures) was issued to,
 * unless the token was revoked.
 */
fun signedIn(request: Request): Map<String, Any?>? {
    val token = (request.authorization?.removePrefix("Bearer ") ?: request.param("access_token"))?.takeIf { it.startsWith(TOKEN_PREFIX) && it !in revoked }
        ?: return null
    val username = runCatching { String(Base64.getUrlDecoder().decode(token.removePrefix(TOKEN_PREFIX))) }.getOrNull()
    return accounts().find { it["username"] == username }
}

val unauthorised = Reply(401, mapOf("error" to "invalid_token", "message" to "Sign in again."))

/**
 * POST /oauth/token (form: grant_type=password, username, password, client_id): a token for an
 * account whose password matches; anything else is refused.
 */
fun token(request: Request): Reply {
    val form = request.form()
    if (form["grant_type"] != "password") {
        return Reply(400, mapOf("error" to "unsupported_grant_type", "message" to "Only password sign-in is served."))
    }
    val account = accounts().find { it["username"] == form["username"] && it["password"] == form["password"] }
        ?: return Reply(400, mapOf("error" to "invalid_grant", "message" to "The email address or password is wrong."))
    val token = tokenFor(account["username"] as String)
    revoked -= token
    return Reply(200, mapOf("access_token" to token, "token_type" to "bearer", "expires_in" to 3600))
}

/**
 * POST /oauth/revoke (form: token): the token no longer signs anyone in.
 */
fun revoke(request: Request): Reply {
    request.form()["token"]?.let { revoked += it }
    return Reply(200, emptyMap<String, Any>())
}

/**
 * GET /user/account: the signed-in account, without its password.
 */
fun account(request: Request): Reply = signedIn(request)
    ?.let { Reply(200, mapOf("username" to it["username"], "roles" to it["roles"], "tester" to it["tester"])) }
    ?: unauthorised

/**
 * GET /user/tickets: the signed-in account's tickets.
 */
fun userTickets(request: Request): Reply = signedIn(request)
    ?.let { Reply(200, mapOf("_embedded" to mapOf("user_tickets" to accountTickets(it).map(::ticketDocument)))) }
    ?: unauthorised

@Suppress("UNCHECKED_CAST")
private fun accountTickets(account: Map<String, Any?>) = ((account["tickets"] as? List<Map<String, Any?>>).orEmpty() + issued[account["username"]].orEmpty())
    .map { ticket -> activated[ticket["id"]]?.let { ticket + ("activationDate" to it) } ?: ticket }

/**
 * Gives the account a ticket (a record as in accounts.json), listed and activated with its own.
 */
fun issueTicket(account: Map<String, Any?>, ticket: Map<String, Any?>) {
    issued.getOrPut(account["username"] as String) { mutableListOf() } += ticket
}

/**
 * A ticket as the app reads it: its topup (from topups.json), the topup's coverage and passenger
 * classes embedded, and a link that activates it while it is not active yet.
 */
fun ticketDocument(ticket: Map<String, Any?>): Map<String, Any?> {
    val topup = records("topups.json").find { it["id"] == ticket["topup"] }
    val embedded = topup?.get("_embedded") as? Map<*, *>
    return ticket - "topup" + mapOf(
        "_embedded" to mapOf("topup" to topup, "coverage" to embedded?.get("coverage"), "passenger_classes" to embedded?.get("tickets")),
        "_links" to if (ticket["activationDate"] == null) mapOf("activate" to mapOf("href" to "/user/tickets/${ticket["id"]}/activate")) else emptyMap<String, Any>(),
    )
}

/**
 * POST /user/tickets/{id}/activate: activates one of the signed-in account's tickets from now on
 * and answers it; an active ticket is refused.
 */
fun activateTicket(request: Request): Reply {
    val account = signedIn(request) ?: return unauthorised
    val ticket = accountTickets(account).find { it["id"] == request.groups[0] } ?: return notFound("No ticket ${request.groups[0]}")
    if (ticket["activationDate"] != null) return Reply(409, mapOf("message" to "The ticket is active already."))
    activated[ticket["id"] as String] = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
    return Reply(200, ticketDocument(accountTickets(account).first { it["id"] == ticket["id"] }))
}

/**
 * GET /user/favourites: the signed-in account's favourites; PUT replaces them with the body.
 */
fun favourites(request: Request): Reply {
    val username = signedIn(request)?.get("username") as? String ?: return unauthorised
    if (request.method == "PUT") {
        savedFavourites[username] = json.fromJson(request.body)
    }
    val stored = savedFavourites[username] ?: accounts().find { it["username"] == username }?.get("favourites")
    return Reply(200, stored ?: mapOf("lines" to emptyList<Any>(), "stops" to emptyList(), "journeys" to emptyList()))
}
