/*
 * Suspends to emit each received value, null included, into the wrapped sink.
 */
package ai.priledex.download

import flows.DataSink

internal class ForwardToSinkAction(
    private val sink: DataSink,
) {
    suspend operator fun invoke(value: Any?) {
        sink.emit(value)
    }
}
