// Stand-in for the operator's remote-config API (part of the server stand-in, see StandInServer.kt):
// the config document computed from stubs/server-data/config.json.
package com.fensanix.standin

/**
 * GET /config?test=: the data file's document without its "preview" section, or, for testers
 * (test=true) and for everyone when -Dstandin.preview=true is set, with that section laid over
 * it. "{server}" in a string stands for this server's own address.
 */
fun config(request: Request): Reply {
    val file = data("config.json") as Map<*, *>
    val preview = request.param("test") == "true" || System.getProperty("standin.preview") == "true"
    val document = if (preview) overlay(file - "preview", file["preview"]) else file - "preview"
    return Reply(200, withServer(document, request.baseUrl))
}

private fun overlay(base: Any?, over: Any?): Any? =
    if (base is Map<*, *> && over is Map<*, *>) {
        (base.keys + over.keys).associateWith { key -> if (key in over) overlay(base[key], over[key]) else base[key] }
    } else {
        over
    }

private fun withServer(value: Any?, baseUrl: String): Any? = when (value) {
    is String -> value.replace("{server}", baseUrl)
    is Map<*, *> -> value.mapValues { withServer(it.value, baseUrl) }
    is List<*> -> value.map { withServer(it, baseUrl) }
    else -> value
}
