package ai.priledex.obfs.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

// Forwards each received value downstream, then waits 300 ms before taking the next one.
internal suspend fun ProducerScope<Any?>.channelPollingLoop(
    channel: Channel<Any?>
) {
    // Values are taken one at a time, so downstream gets at most one every 300 ms.
    while (true) {
        send(channel.receive())
        delay(300L)
    }
}
