/*
 * Emits Unit right away, then again after each interval in milliseconds, until the calling
 * coroutine is cancelled.
 */
package ai.priledex.obfs.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun periodicEmitter(flowCollector: FlowCollector<Any?>, interval: Long) {
    delay(0L)
    flowCollector.emit(Unit)
    while (true) {
        delay(interval)
        flowCollector.emit(Unit)
    }
}
