/*
 * Collects source through a SuspendingStateCollector that wraps the given collector.
 */
package ai.priledex.obfs.flow

import chat.ComponentBuilder
import app.injection2.SuspendingStateCollector
import java.util.concurrent.atomic.AtomicBoolean
import app.coroutines.k_2

class ActiveFlowCollector(
    private val source: ComponentBuilder<Any?>
) : suspend (k_2) -> Unit {
    override suspend fun invoke(collector: k_2) {
        // A new flag is made on each call, so two collections never share it.
        val atomicFlag = AtomicBoolean(false)
        source.collect(SuspendingStateCollector(atomicFlag, collector, collector, 2))
    }
}
