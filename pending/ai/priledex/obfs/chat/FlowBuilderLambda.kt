/*
 * Exposes the repository's connection states as a cold flow of (previous, new) pairs, built by
 * collectConnectionStatePairs each time the flow is collected.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import connection.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun ChatSession.getWebSocketConnectionState(): Flow<Pair<ConnectionState, ConnectionState>> {
    val connectionStates = subscribeToWebSocketConnectionStatusChangesUseCase.repository.connectionStates
    return flow<Pair<ConnectionState, ConnectionState>> {
        collectConnectionStatePairs(connectionStates)
    }
}
