// Stand-in for the operator's sign-in service and user API (part of the server stand-in, see
// StandInServer.kt): OAuth password sign-in and revocation, the account, its tickets and its
// favourites, computed from the accounts in accounts.json and the requests. A token names its
// account; revoked tokens and favourites sent with PUT are kept while the server runs.
package com.fensanix.standin

import java.util.Base64

private fun accounts() = records("accounts.json")

private const val TOKEN_PREFIX = "standin."

private val revoked = mutableSetOf<String>()

private val savedFavourites = mutableMapOf<String, Any?>()

private fun tokenFor(username: String) =
    TOKEN_PREFIX + Base64.getUrlEncoder().withoutPadding().encodeToString(username.toByteArray())

/**
 * The account the request's bearer token was issued to, unless the token was revoked.
 */
fun signedIn(request: Request): Map<String, Any?>? {
    val token = request.authorization?.removePrefix("Bearer ")?.takeIf { it.startsWith(TOKEN_PREFIX) && it !in revoked }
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
    ?.let { Reply(200, mapOf("_embedded" to mapOf("user_tickets" to (it["tickets"] ?: emptyList<Any>())))) }
    ?: unauthorised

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
