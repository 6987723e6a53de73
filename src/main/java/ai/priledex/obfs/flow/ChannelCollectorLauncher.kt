/*
 * Sends a state flow's values into a conflated channel while a child coroutine runs the polling
 * loop, which forwards them to the producer with a 300 ms pause after each.
 */
package ai.priledex.obfs.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.channelCollectorLauncher(
    sharedFlow: StateFlow<Any?>,
    producerScope: ProducerScope<Any?>
) {
    // Because the channel is conflated, values sent during a pause overwrite each other, so only
    // the latest one is forwarded.
    val channel = Channel<Any?>(Channel.CONFLATED)
    val job = launch {
        producerScope.channelPollingLoop(channel)
    }
    sharedFlow.collect { channel.send(it) }
    job.cancel()
}
