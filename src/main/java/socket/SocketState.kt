package socket

/** What happened last on the chat's WebSocket: it closed ([ClosedState]) or failed ([ErrorState]). */
abstract class SocketState
