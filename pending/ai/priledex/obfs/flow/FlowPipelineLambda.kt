/*
 * Calls onStart(true) first. Then source() is wrapped via i_2 with a ConditionalRunLambda that
 * calls onStart(false) before each transform, and then with an ErrorLoggingHandler that takes
 * pipeline as its cancellation callback. The result is then collected.
 */
package ai.priledex.obfs.flow

import ia0.z_2
import kotlinx.coroutines.flow.collect
import la0.e_2
import la0.i_2

class FlowPipelineLambda(
    private val onStart: (Boolean) -> Unit,
    private val source: suspend () -> e_2<Any?>,
    private val transform: suspend (Any?) -> Unit,
    private val pipeline: suspend () -> Unit,
    private val onError: suspend (Throwable) -> Unit
) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        onStart(true)
        val baseFlow = i_2(source(), ConditionalRunLambda(onStart, transform), 5)
        val withErrorHandling = i_2(
            baseFlow,
            ErrorLoggingHandler(onStart, pipeline, onError)
        )
        withErrorHandling.collect()
    }
}
