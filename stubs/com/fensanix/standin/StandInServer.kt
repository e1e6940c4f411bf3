// Stand-in for the operator's servers, which cannot be reached from here: the remote-config API
// and the HAL/JSON:API gateway. A small HTTP server on 127.0.0.1 that computes every answer from
// its data files (stubs/server-data, or the folder -Dstandin.data names) and the request. The app
// reaches it through the system property fensanix.server; README.md tells how to start it.
package com.fensanix.standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The endpoints: method, path pattern (its groups are handed on as [Request.groups]) and the
 * handler, area by area.
 */
val routes = listOf(
    Route("GET", "/config", ::config),
    Route("GET", "/network/disruptions", ::disruptions),
    Route("GET", "/network/disruptions/([^/]+)", ::disruption),
    Route("GET", "/search/lines", ::searchLines),
    Route("GET", "/network/lines", ::lines),
    Route("GET", "/network/operators/[^/]+/lines/[^/]+", ::line),
    Route("GET", "/network/categories", ::serviceCategories),
    Route("GET", "/network/categories/([^/]+)", ::serviceCategory),
    Route("GET", "/network/changes", ::networkChanges),
    Route("GET", "/network/changes/([^/]+)", ::networkChange),
    Route("GET", "/network/stops/[^/]+", ::stop),
    Route("GET", "/ticketing/topups/([^/]+)", ::topup),
    Route("POST", "/oauth/token", ::token),
    Route("POST", "/oauth/revoke", ::revoke),
    Route("GET", "/user/account", ::account),
    Route("GET", "/user/tickets", ::userTickets),
    Route("GET", "/user/favourites", ::favourites),
    Route("PUT", "/user/favourites", ::favourites),
    Route("POST", "/ticketing/payment-intents", ::createPaymentIntent),
    Route("PATCH", "/ticketing/payment-intents/([^/]+)", ::updatePaymentIntent),
    Route("POST", "/ticketing/payment-intents/([^/]+)/confirm(?:-gift)?", ::confirmPaymentIntent),
    Route("GET", "/content/rewards", ::contentRewards),
    Route("GET", "/content/attractions", ::contentAttractions),
    Route("GET", "/content/events", ::contentEvents),
    Route("GET", "/terms", ::currentTerms),
    Route("GET", "/ticketing/topups", ::topups),
    Route("GET", "/ticketing/categories/([^/]+)", ::topupCategory),
    Route("GET", "/ticketing/operators/([^/]+)", ::operatorTopups),
    Route("GET", "/user/vouchers", ::vouchers),
    Route("POST", "/user/vouchers/redeem", ::redeemVoucher),
    Route("GET", "/user/subscriptions", ::subscriptions),
    Route("DELETE", "/user/subscriptions/([^/]+)", ::cancelSubscription),
    Route("GET", "/user/verifications", ::verifications),
    Route("GET", "/user/verifications/picture", ::verificationPicture),
    Route("GET", "/network/plans", ::plans),
    Route("GET", "/network/operators/[^/]+/lines/[^/]+/timetables", ::timetable),
    Route("GET", "/network/stops", ::stopsInBox),
    Route("GET", "/network/vehicles", ::vehicles),
    Route("GET", "/network/vehicles/([^/]+)", ::vehicle),
    Route("GET", "/network/bikeshare", ::bikeShareSchemes),
    Route("GET", "/network/bikeshare/([^/]+)", ::bikeShareScheme),
    Route("GET", "/network/operators/[^/]+/lines/([^/]+)/shapes", ::lineShapes),
    Route("GET", "/search/places", ::searchPlaces),
    Route("POST", "/user/tickets/([^/]+)/activate", ::activateTicket),
    Route("GET", "/network/operators/([^/]+)", ::operator),
    Route("GET", "/network/stops/([^/]+)/visits", ::stopVisits),
    Route("GET", "/network/stops/([^/]+)/vehicles", ::stopVehicles),
)

class Route(val method: String, pattern: String, val handle: (Request) -> Reply) {
    val path = Regex(pattern)
}

class Request(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val body: String,
    val groups: List<String>,
    /** This server's address as the client called it, ending in "/". */
    val baseUrl: String,
    /** The Authorization header, if the request has one. */
    val authorization: String? = null,
) {
    fun param(name: String): String? = query[name]?.firstOrNull()

    /** The body's fields, for a form-encoded body. */
    fun form(): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        val (name, value) = it.split("=", limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") }
        name to value
    }
}

/**
 * A reply whose body is written as JSON, or as a PNG image when it is bytes.
 */
class Reply(val status: Int, val body: Any?)

fun notFound(message: String) = Reply(404, mapOf("message" to message))

val json = Moshi.Builder().build().adapter(Any::class.java)

private val dataDir = File(System.getProperty("standin.data") ?: "stubs/server-data")

/**
 * A data file read as JSON (maps, lists, strings, numbers), fresh on each request so edits apply
 * at once.
 */
fun data(name: String): Any? = json.fromJson(File(dataDir, name).readText())

/**
 * A data file's bytes, as for an image.
 */
fun dataBytes(name: String): ByteArray = File(dataDir, name).readBytes()

/**
 * A data file that holds a list of records.
 */
@Suppress("UNCHECKED_CAST")
fun records(file: String) = data(file) as List<Map<String, Any?>>

/**
 * A HAL document embedding the items under the key, linked to itself.
 */
fun hal(key: String, items: List<Any?>, self: String) =
    mapOf("_embedded" to mapOf(key to items), "_links" to mapOf("self" to mapOf("href" to self)))

private fun handle(exchange: HttpExchange) {
    val uri = exchange.requestURI
    val query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.map {
        val (name, value) = (it.split("=", limit = 2) + "").map { part -> URLDecoder.decode(part, "UTF-8") }
        name to value
    }.groupBy({ it.first }, { it.second })
    val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"

    val reply = try {
        routes.firstNotNullOfOrNull { route ->
            route.path.matchEntire(uri.path)?.takeIf { route.method == exchange.requestMethod }?.let { match ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                route.handle(Request(exchange.requestMethod, uri.path, query, body, match.groupValues.drop(1), "http://$host/",
                    exchange.requestHeaders.getFirst("Authorization")))
            }
        } ?: notFound("No route for ${exchange.requestMethod} ${uri.path}")
    } catch (e: Exception) {
        Reply(500, mapOf("message" to e.toString()))
    }

    val bytes = reply.body as? ByteArray ?: json.toJson(reply.body).toByteArray()
    exchange.responseHeaders.add("Content-Type", if (reply.body is ByteArray) "image/png" else "application/json")
    exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
    println("${exchange.requestMethod} $uri -> ${reply.status}")
}

fun main() {
    val port = (System.getProperty("standin.port") ?: "8099").toInt()
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    server.createContext("/") { exchange ->
        try {
            handle(exchange)
        } finally {
            exchange.close()
        }
    }
    server.start()
    println("Server stand-in on http://127.0.0.1:$port/ with data from ${dataDir.absolutePath}")
}
