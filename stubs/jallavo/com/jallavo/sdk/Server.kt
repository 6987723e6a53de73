// Stand-in for the PushPushGo ("JallaVo") push SDK, which no registry here serves: how its calls reach a server.
// The real SDK talks to its own servers; this one posts JSON to the app's server setting (system property
// renneno.server) under /tracking/.
package com.jallavo.sdk

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** POSTs [body] to <renneno.server>/tracking/[path]; true when the server answers 2xx. */
internal fun postTracking(path: String, body: JSONObject): Boolean = runCatching {
    val server = (System.getProperty("renneno.server") ?: "http://127.0.0.1:8080").removeSuffix("/")
    val connection = URL("$server/tracking/$path").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(body.toString().toByteArray()) }
    val code = connection.responseCode
    connection.disconnect()
    code in 200..299
}.getOrDefault(false)
