/*
 * Decorates a WebSocket factory: the delegate creates every socket, but with the caller's listener
 * wrapped in a SocketListener that also holds this connector. SocketState values are exposed to
 * collectors through a read-only shared flow.
 */
package socket

import okhttp3.Request
import okhttp3.WebSocket as SocketConnection
import okhttp3.WebSocket.Factory as SocketConnector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import listeners.SocketListener

class BufferedConnector(private val delegate: SocketConnector) : SocketConnector {

    /**
     * There is no replay and the buffer holds two extra values; when it is full the oldest state
     * is dropped, so emitting never suspends.
     */
    val messageFlow: MutableSharedFlow<SocketState> =
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    val messageChannel: SharedFlow<SocketState> = messageFlow.asSharedFlow()

    override fun newWebSocket(request: Request, listener: okhttp3.WebSocketListener): SocketConnection {
        // The caller's listener is wrapped before the request goes to the delegate.
        val wrappedListener = SocketListener(1, this, listener)
        return delegate.newWebSocket(request, wrappedListener)
    }
}
