/*
 * Suspending Boolean callback that ignores its argument and does nothing.
 */
package ai.priledex.obfs.flow

object BooleanSuspendNoOp : suspend (Boolean) -> Unit {
    override suspend fun invoke(param: Boolean) {
    }
}
