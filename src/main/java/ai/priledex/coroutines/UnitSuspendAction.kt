/*
 * Suspending no-argument action that does nothing and completes at once.
 */
package ai.priledex.coroutines

class UnitSuspendAction : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
