package listeners

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import socket.BufferedConnector
import socket.ClosedState
import socket.ErrorState

/**
 * Wraps the listener of one chat WebSocket opened through [owner]: every event goes on to [delegate], and a close
 * or a failure is also emitted on the owner's state flow. [kind] is the wrapping the owner asked for.
 */
class SocketListener(
    private val kind: Int,
    private val owner: BufferedConnector,
    private val delegate: WebSocketListener,
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) = delegate.onOpen(webSocket, response)

    override fun onMessage(webSocket: WebSocket, text: String) = delegate.onMessage(webSocket, text)

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) = delegate.onMessage(webSocket, bytes)

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = delegate.onClosing(webSocket, code, reason)

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        owner.messageFlow.tryEmit(ClosedState(reason, code))
        delegate.onClosed(webSocket, code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        owner.messageFlow.tryEmit(ErrorState(t as? Exception ?: Exception(t)))
        delegate.onFailure(webSocket, t, response)
    }
}
