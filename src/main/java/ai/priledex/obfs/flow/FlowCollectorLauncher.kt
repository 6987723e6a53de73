/*
 * Runs the channel collector launcher inside its own coroutine scope, so this call returns only
 * once the child polling job has also finished.
 */
package ai.priledex.obfs.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

internal suspend fun flowCollectorLauncher(
    sharedFlow: StateFlow<Any?>,
    producerScope: ProducerScope<Any?>
) {
    coroutineScope {
        channelCollectorLauncher(sharedFlow, producerScope)
    }
}
