// Stand-in for the shop's servers (REST API, GraphQL over HTTP and WebSocket, events, tracking, chat), which can't be
// had here. One in-process OkHttp MockWebServer on a free local port; Backend.start() sets the system property
// `renneno.server` to its root URL. State lives in memory, loaded from seed.json; each area adds its routes in its own
// file (Account, Catalog, CartOrders, Content, Chat).
package stubs.backend

import com.squareup.moshi.Moshi
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import java.net.InetAddress

typealias Json = MutableMap<String, Any?>

class HttpError(val code: Int, message: String) : RuntimeException(message)

/** One request as the routes see it: path parameters, query, parsed JSON body, and the signed-in customer. */
class Call(val backend: Backend, val req: RecordedRequest, val params: Map<String, String>) {
    val method: String get() = req.method
    val body: Any? by lazy { req.body?.utf8()?.takeIf { it.isNotBlank() }?.let { parse(it) } }
    fun q(name: String): String? = req.url.queryParameter(name)
    fun p(name: String): String = params.getValue(name)
    fun field(name: String): Any? = (body as? Map<*, *>)?.get(name)
    fun token(): String? = req.headers["Authorization"]?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
    /** The customer of the bearer token; 401 without a valid one. */
    fun customer(): Json = token()?.let { backend.tokens[it] }?.let { backend.customerByEmail(it) }
        ?: throw HttpError(401, "not signed in")
    fun customerOrNull(): Json? = token()?.let { backend.tokens[it] }?.let { backend.customerByEmail(it) }
}

class Backend private constructor(val seed: Json) : AutoCloseable {
    private val server = MockWebServer()
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Any?>>()
    /** token -> customer email */
    val tokens = mutableMapOf<String, String>()
    lateinit var catalog: Catalog
    private lateinit var chat: Chat
    val url: String get() = "http://127.0.0.1:${server.port}"

    fun list(name: String): MutableList<Json> = seed.getOrPut(name) { mutableListOf<Json>() } as MutableList<Json>
    fun customerByEmail(email: String): Json? = list("customers").find { it["email"] == email }

    /** Registers a handler; `{name}` segments become path parameters, a last `**` matches any rest. What it returns is sent as JSON (Unit: 204). */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes += Triple(method, path.trim('/').split('/'), handler)
    }

    private fun dispatch(req: RecordedRequest): MockResponse {
        val segs = req.url.pathSegments
        for ((m, pattern, handler) in routes) {
            val rest = pattern.last() == "**"
            if (m != req.method || (if (rest) segs.size < pattern.size - 1 else pattern.size != segs.size)) continue
            val params = mutableMapOf<String, String>()
            if (!pattern.indices.all { i ->
                    val p = pattern[i]
                    if (rest && i == pattern.size - 1) true
                    else if (p.startsWith("{")) { params[p.trim('{', '}')] = segs[i]; true } else p == segs[i]
                }) continue
            return try {
                when (val out = synchronized(this) { handler(Call(this, req, params)) }) {
                    is MockResponse -> out
                    Unit, null -> MockResponse.Builder().code(204).build()
                    else -> json(200, out)
                }
            } catch (e: HttpError) {
                json(e.code, mapOf("status" to "error", "error" to e.message, "message" to e.message))
            }
        }
        return json(404, mapOf("status" to "error", "error" to "no route ${req.method} ${req.url.encodedPath}"))
    }

    private fun listen(): Backend {
        Account(this); catalog = Catalog(this); CartOrders(this); Content(this); Delivery(this); Surveys(this); Screens(this); Listing(this); Media(this); chat = Chat(this); Returns(this); Events(this); Blog(this); ProductCard(this); Orders(this); Help(this); MiniGames(this); Basketball(this)
        Loyalty(this)
        Personalization(this)
        Activities(this)
        Stickers(this)
        Availability(this)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@Backend.dispatch(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(PROPERTY, url)
        return this
    }

    override fun close() {
        chat.close()
        server.close()
        System.clearProperty(PROPERTY)
    }

    companion object {
        const val PROPERTY = "renneno.server"

        /** Starts a fresh stand-in (state from seed.json) on a free port and points `renneno.server` at it. */
        @JvmStatic
        fun start(): Backend {
            val text = Backend::class.java.getResource("/backend/seed.json")!!.readText()
            @Suppress("UNCHECKED_CAST")
            return Backend(parse(text) as Json).listen()
        }

        /** The start command: runs the stand-in until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("backend stand-in at ${start().url}")
            Thread.currentThread().join()
        }
    }
}

private val moshi = Moshi.Builder().build()

/** Parses JSON into mutable maps and lists; numbers come back as Double. */
fun parse(text: String): Any? = moshi.adapter(Any::class.java).fromJson(text)

/** Writes maps, lists, strings, numbers (whole numbers without a fraction) and booleans as JSON. */
fun toJson(v: Any?): String = when (v) {
    null -> "null"
    is String -> "\"" + v.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
    is Double, is Float -> (v as Number).toDouble().let { if (it == Math.floor(it) && !it.isInfinite()) it.toLong().toString() else it.toString() }
    is Number, is Boolean -> v.toString()
    is Map<*, *> -> v.entries.joinToString(",", "{", "}") { toJson(it.key.toString()) + ":" + toJson(it.value) }
    is Iterable<*> -> v.joinToString(",", "[", "]") { toJson(it) }
    else -> toJson(v.toString())
}

fun json(code: Int, v: Any?): MockResponse =
    MockResponse.Builder().code(code).addHeader("Content-Type", "application/json").body(toJson(v)).build()

/** The Flareon envelope most of the shop API answers in. */
fun data(v: Any?): Json = mutableMapOf("status" to "success", "data" to v)

fun Any?.num(): Double = when (this) { is Number -> toDouble(); is String -> toDoubleOrNull() ?: 0.0; else -> 0.0 }

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): Json = this as Json

@Suppress("UNCHECKED_CAST")
fun Any?.objs(): MutableList<Json> = (this as? MutableList<Json>) ?: mutableListOf()

/** Deep copy of a seed entry, so that answers never share state with the store. */
fun copy(v: Any?): Any? = when (v) {
    is Map<*, *> -> v.entries.associateTo(mutableMapOf<String, Any?>()) { it.key.toString() to copy(it.value) }
    is List<*> -> v.mapTo(mutableListOf()) { copy(it) }
    else -> v
}
