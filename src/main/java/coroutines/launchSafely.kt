package coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Launches [block] in this scope; an exception it throws goes to [onError] instead of failing the scope. */
fun CoroutineScope.launchSafely(onError: suspend (Throwable) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }

object CoroutineBuilders {
    /** R8's `launch` with defaults ([mask] 3: the scope's context, started at once): launches [block] in [scope]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)

    /** Collects [source]'s flow into [collector] in [scope]; a failure goes to [onError] instead of the scope. */
    fun <T> launchCollecting(
        scope: CoroutineScope,
        source: () -> Flow<T>,
        onError: (Throwable) -> Unit = {},
        collector: FlowCollector<T>,
    ): Job = scope.launchSafely({ onError(it) }) { source().collect(collector) }
}
