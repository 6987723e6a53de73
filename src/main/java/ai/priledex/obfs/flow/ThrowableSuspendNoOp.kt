/*
 * Suspending error handler that discards the throwable it receives and takes no action.
 */
package ai.priledex.obfs.flow

internal object ThrowableSuspendNoOp : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
    }
}
