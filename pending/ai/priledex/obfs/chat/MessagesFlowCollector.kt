/*
 * Turns a state flow into pairs by collecting it through a ResultCollector that is given this
 * collector and a shared previous-state slot.
 */
package ai.priledex.obfs.chat

import app.chat.ResultCollector
import connection.ConnectionState
import coroutine.Sentinels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<Pair<ConnectionState, ConnectionState>>.collectConnectionStatePairs(
    connectionStates: Flow<ConnectionState>,
) {
    // Marks that no state has been seen yet
    val previous = Ref.ObjectRef<Any?>()
    previous.element = Sentinels.NONE
    // Suspends until connectionStates completes or fails.
    connectionStates.collect(ResultCollector(previous, this, 0))
}
