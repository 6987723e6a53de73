/*
 * Turns one FlowCollector into one of five handlers chosen by mode: it maps new-message data to
 * messages, calls performSuspending with a database and block for each set, launches one
 * collection of an inner flow, stamps GraphQL responses with a request UUID, or writes a Boolean
 * into a binding. emit casts the three untyped fields to the types each mode needs, so the values
 * passed in must match the mode, or emit throws ClassCastException.
 */
package app.injection2

import ai.priledex.obfs.flow.CancellableCollector
import androidx.room.util.performSuspending
import androidx.work.impl.WorkDatabase_Impl
import app.chat.graphql.NewMessageData
import app.coroutines.FileRepository
import app.store.SwitchLambda
import com.apollographql.apollo.network.http.a_2
import events.HttpResult
import graphqlapi.GraphQlResponse
import http.HttpCallInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import render.ContentRenderer
import state.ComposeBinding
import state.MutableState
import state.MutableState2
import wishlist.WishListRepository
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

// One collector shared by several flows; mode selects how an emitted value is handled.
class SuspendingStateCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
): FlowCollector<Any?> {

    /**
     * Builds a mode 3 collector, with the downstream collector as first, the UUID holder as second
     * and the optional HTTP result as third.
     */
    constructor(
        collector: FlowCollector<*>,
        transport: a_2,
        requestUuidHolder: WishListRepository,
        httpResult: HttpResult?,
        timestamp: Long,
    ) : this(collector, requestUuidHolder, httpResult, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when(mode){
            0-> {
                val collector = first as FlowCollector<Any?>
                val data = value as NewMessageData
                val mapper = (second as MessageRepository).apolloObjectsMapper
                val userId = third as String
                val message = mapper.mapMessage(data.newMessage.message, userId)
                // When the mapper returns null, nothing is emitted, so downstream can see fewer
                // items than arrived.
                if (message != null) {
                    collector.emit(message)
                }
            }
            1-> {
                val collector = first as FlowCollector<Any?>
                // The cast throws if value is not a Set; each set that passes leads to one
                // performSuspending call, and its result goes downstream.
                value as Set<*>
                val database = second as WorkDatabase_Impl
                val block = third as SwitchLambda
                collector.emit(performSuspending(database, true, false, block))
            }
            2-> {
                val flow = value as Flow<*>
                val started = first as AtomicBoolean
                // Only the emission that flips the flag launches a collection; while started stays
                // true, later flows are ignored, and CancellableCollector gets the same flag.
                if (started.compareAndSet(false, true)) {
                    val scope = second as FileRepository
                    val target = third as FileRepository
                    scope.launch(block = CancellableCollector(flow, started, target, null))
                }
            }
            3-> {
                val collector = first as FlowCollector<Any?>
                val response = value as GraphQlResponse
                val requestUuid = (second as WishListRepository).value as UUID
                val httpResult = third as HttpResult?
                val builder = response.newBuilder()
                builder.requestUuid = requestUuid
                // With no HTTP result, the response keeps its original context and gains only the
                // request UUID.
                if (httpResult != null) {
                    // the time read here is not kept
                    System.currentTimeMillis()
                    builder.context = builder.context.plus(HttpCallInfo())
                }
                collector.emit(builder.build())
            }
            else-> {
                // When true, the binding gets what the stored two-argument function returns for
                // the renderer's current value and state value; when false, the function is never
                // called.
                val enabled = value as Boolean
                val renderer = second as ContentRenderer
                (first as ComposeBinding<Boolean>).value = if (enabled) {
                    ((third as MutableState<*>).value as (Any?, Any?) -> Boolean)(
                        renderer.current(),
                        (renderer.valueState as MutableState2<*>).value
                    )
                } else {
                    false
                }
            }
        }
    }

}
