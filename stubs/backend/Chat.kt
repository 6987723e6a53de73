// Stand-in's chat server: answers the chat SDK's GraphQL operations (app/chat/graphql) by operationName at /graphql,
// over HTTP, and runs the NewMessage subscription over a WebSocket at the same path (Apollo's graphql-ws protocol,
// and graphql-transport-ws). Chat users sign up and sign in with a password; messages are kept per conversation, and
// each one sent is pushed to that conversation's subscribers.
package stubs.backend

import mockwebserver3.MockResponse
import okhttp3.MultipartReader
import okhttp3.WebSocket
import okio.Buffer
import okio.ByteString
import okhttp3.WebSocketListener
import java.util.UUID

class Chat(private val b: Backend) {
    private val users = mutableMapOf<String, String>() // userId -> password
    private val tokens = mutableMapOf<String, String>() // token -> userId
    private val conversations = mutableMapOf<String, MutableList<Json>>()
    private val subscribers = mutableListOf<Triple<WebSocket, String, Any?>>() // socket, conversationId, operation id
    private val sockets = mutableSetOf<WebSocket>()
    private val files = mutableMapOf<String, Json>() // fileId -> the File payload of the uploaded file
    private val contents = mutableMapOf<String, ByteArray>() // fileId -> the file's bytes

    init {
        b.route("POST", "/graphql") { c ->
            val op = c.body.obj()
            mapOf("data" to answer(op["operationName"] as String, op["variables"]?.obj() ?: mutableMapOf(), c.token()))
        }
        // An attachment upload (multipart): the file's type is its name's extension, as the SDK names files.
        b.route("POST", "/instances/{instance}/conversations/{conversation}/files") { c ->
            val boundary = c.req.headers["Content-Type"]?.substringAfter("boundary=", "")?.ifEmpty { null } ?: throw HttpError(400, "multipart required")
            val (headers, bytes) = MultipartReader(Buffer().write(c.req.body ?: ByteString.EMPTY), boundary).use {
                val part = it.nextPart() ?: throw HttpError(400, "no file")
                part.headers to part.body.readByteArray()
            }
            val name = Regex("filename=\"([^\"]+)\"").find(headers["Content-Disposition"] ?: "")?.groupValues?.get(1) ?: "file"
            mapOf("fileId" to file(name, bytes))
        }
        // A file of the conversation, at the address its message gives.
        b.route("GET", "/chat/files/{id}/{name}") { c ->
            val bytes = contents[c.p("id")]?.takeIf { (files[c.p("id")]!!["url"] as String).endsWith("/" + c.p("name")) } ?: throw HttpError(404, "no file")
            MockResponse.Builder().code(200).addHeader("Content-Type", "application/octet-stream").body(Buffer().write(bytes)).build()
        }
        // The agent's side (the agents' console, which the app never calls): an agent writes, sends a file (its name and
        // text content) or types (TypingOn) into a conversation; each is a message of the agent's, pushed to the conversation's subscribers.
        b.route("POST", "/agent/conversations/{conversation}/messages") { c ->
            val conv = c.p("conversation")
            if (users[conv] == null) throw HttpError(404, "unknown conversation")
            val payload = c.field("text")?.let { mapOf("__typename" to "Text", "value" to it) }
                ?: (c.field("file") as? String)?.let { files[file(it, (c.field("content") as? String ?: "").toByteArray())] }
                ?: c.field("typing")?.let { mapOf("__typename" to "TypingOn", "placeholder" to (it as? Boolean ?: throw HttpError(400, "typing is true or false"))) }
                ?: throw HttpError(400, "text, file or typing required")
            mapOf("id" to send(conv, AGENT, payload)["id"])
        }
        // Whether the conversation's customer is connected (subscribed to its new messages), as the console shows it.
        b.route("GET", "/agent/conversations/{conversation}") { c ->
            mapOf("online" to subscribers.any { it.second == c.p("conversation") })
        }
        b.route("GET", "/graphql") { c ->
            val proto = c.req.headers["Sec-WebSocket-Protocol"]?.split(",")?.first()?.trim() ?: "graphql-ws"
            MockResponse.Builder().addHeader("Sec-WebSocket-Protocol", proto).webSocketUpgrade(socket()).build()
        }
    }

    /** Keeps a file; its type is its name's extension, as the SDK names files. Returns its id. */
    private fun file(name: String, bytes: ByteArray): String = UUID.randomUUID().toString().also { id ->
        files[id] = mutableMapOf("__typename" to "File", "fileId" to id, "url" to "${b.url}/chat/files/$id/$name",
            "fileType" to name.substringAfterLast('.', "").uppercase(), "dimensions" to null)
        contents[id] = bytes
    }

    private fun message(conversationId: String, userId: String?, payload: Map<String, Any?>): Json =
        mutableMapOf<String, Any?>("__typename" to "Message", "id" to UUID.randomUUID().toString(), "time" to System.currentTimeMillis().toString(),
            "author" to mapOf("__typename" to "User", "appId" to "renneno", "userId" to userId, "metadata" to mapOf("instanceId" to "renneno",
                "appId" to "renneno", "userId" to userId, "firstName" to null, "lastName" to null, "profilePictureUrl" to null)),
            "payload" to payload, "status" to "SENT").also { conversations.getOrPut(conversationId) { mutableListOf() }.add(it) }

    private fun send(conversationId: String, userId: String?, payload: Map<String, Any?>): Json =
        message(conversationId, userId, payload).also { m ->
            subscribers.filter { it.second == conversationId }.forEach { (ws, _, id) -> push(ws, id, mapOf("newMessage" to m)) }
        }

    private fun push(ws: WebSocket, id: Any?, data: Any?) {
        val type = if (id is String && id.startsWith("t:")) "next" else "data"
        ws.send(toJson(mapOf("id" to id.toString().removePrefix("t:"), "type" to type, "payload" to mapOf("data" to data))))
    }

    /** The data of one operation; the field names are those of the operation's document and Adapter. */
    private fun answer(name: String, v: Json, token: String?): Map<String, Any?> {
        val conv = v["conversationId"] as String? ?: ""
        val user = token?.let { tokens[it] }
        return when (name) {
            "SignUp" -> {
                val id = UUID.randomUUID().toString()
                users[id] = UUID.randomUUID().toString()
                mapOf("signup" to mapOf("userId" to id, "password" to users[id]))
            }
            "SignIn" -> {
                val ok = users[v["authorId"]] != null && users[v["authorId"]] == v["password"]
                val t = if (ok) UUID.randomUUID().toString().also { tokens[it] = v["authorId"] as String } else null
                mapOf("signin" to mapOf<String, Any?>("result" to t?.let { mapOf("token" to it) }, "errors" to if (ok) emptyList<String>() else listOf("INVALID_CREDENTIALS")))
            }
            "WidgetConfig" -> mapOf("widgetConfig" to mapOf("status" to "ACTIVE", "whitelabel" to false))
            "Messages" -> {
                val all = conversations[conv].orEmpty().reversed()
                val from = v["offset"].num().toInt()
                val size = v["entriesPerPage"]?.num()?.toInt() ?: 30
                // A page is the `size` messages after the newest `from`, oldest first (the order the SDK merges pages in).
                mapOf("messages" to mapOf("next" to if (from + size < all.size) from + size else null,
                    "edges" to all.drop(from).take(size).reversed().map { mapOf("node" to it) }))
            }
            "SendText" -> mapOf("sendText" to send(conv, user, mapOf("__typename" to "Text", "value" to v["text"])))
            "sendFile" -> mapOf("sendFile" to send(conv, user, files[v["fileId"]] ?: throw HttpError(404, "unknown file")))
            "SendReferral" -> mapOf("sendReferral" to send(conv, user, mapOf("__typename" to "Text", "value" to v["referralId"])))
            "metadata" -> {
                // The conversation's contact metadata (names, locale, e-mail, customParams: [{key, value}]), one per conversation.
                b.list("chatMetadata").run { removeIf { it["conversationId"] == conv }; add(v) }
                mapOf("metadata" to mapOf("__typename" to "MetadataPayload", "errors" to emptyList<Any>()))
            }
            "SendButton" -> mapOf("sendButton" to send(conv, user, mapOf("__typename" to "Button", "buttonId" to v["buttonId"])))
            "active" -> mapOf("active" to mapOf("errors" to emptyList<Any>()))
            "Inactive" -> mapOf("inactive" to mapOf("errors" to emptyList<Any>()))
            "delivered", "read" -> {
                conversations[conv].orEmpty().forEach { it["status"] = name.uppercase() }
                mapOf(name to name.uppercase())
            }
            "EnableNotifications" -> mapOf("enableAndroidViaFcmNotifications" to mapOf("errors" to emptyList<Any>()))
            "disableNotifications" -> mapOf("disableNotifications" to mapOf("errors" to emptyList<Any>()))
            "UpdateMessagePreview" -> mapOf("updateMessagePreview" to (v["previewText"] ?: ""))
            else -> throw HttpError(400, "unknown operation $name")
        }
    }

    companion object {
        /** The agents' user id (their messages' author). */
        const val AGENT = "agent"
    }

    /** One WebSocket: acknowledges the connection, registers NewMessage subscriptions, answers other operations once. */
    /** Drops every open WebSocket, so that the server can stop. */
    fun close() = synchronized(b) { sockets.forEach { it.close(1001, "server stops") }; sockets.clear(); subscribers.clear() }

    private fun socket() = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) = synchronized(b) { sockets += webSocket; Unit }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(b) {
            val msg = parse(text).obj()
            val transport = msg["type"] == "subscribe"
            when (msg["type"]) {
                "connection_init" -> webSocket.send("""{"type":"connection_ack"}""")
                "ping" -> webSocket.send("""{"type":"pong"}""")
                "start", "subscribe" -> {
                    val id: Any? = if (transport) "t:${msg["id"]}" else msg["id"]
                    val op = msg["payload"].obj()
                    val vars = op["variables"]?.obj() ?: mutableMapOf()
                    if (op["operationName"] == "NewMessage") subscribers += Triple(webSocket, vars["conversationId"] as String, id)
                    else {
                        push(webSocket, id, answer(op["operationName"] as String, vars, null))
                        webSocket.send(toJson(mapOf("id" to msg["id"], "type" to "complete")))
                    }
                }
                "stop", "complete" -> subscribers.removeIf { it.first == webSocket && it.third.toString().removePrefix("t:") == msg["id"].toString() }
                "connection_terminate" -> webSocket.close(1000, null)
            }
            Unit
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(b) {
            sockets -= webSocket; subscribers.removeIf { it.first == webSocket }; Unit
        }
    }
}
