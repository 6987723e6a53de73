/*
 * Copies every value of a flow into a producer's channel, clears a running flag when the flow
 * completes, and cancels the producer if collection is cancelled.
 */
package ai.priledex.obfs.flow

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal suspend fun cancellableCollector(
    producerScope: Flow<Any?>,
    isRunning: AtomicBoolean,
    channelVariable: ProducerScope<Any?>
) {
    try {
        producerScope.collect { channelVariable.send(it) }
        // Reached only after normal completion, so on cancellation or another exception the flag
        // is left unchanged.
        isRunning.set(false)
    } catch (e: CancellationException) {
        channelVariable.cancel(e)
    }
}
