/*
 * Holds one WebSocketConnectionStatusChecker as webSocketConnectionStatusChecker and adds no
 * behavior.
 */
package app.holders

import checkers.WebSocketConnectionStatusChecker

class WebSocketConnectionStatusHolder(
    val webSocketConnectionStatusChecker: WebSocketConnectionStatusChecker,
)
