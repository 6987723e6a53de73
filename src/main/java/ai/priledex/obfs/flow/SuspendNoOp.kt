/*
 * Suspending no-argument callback whose invocation does nothing and returns immediately.
 */
package ai.priledex.obfs.flow

object SuspendNoOp : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
