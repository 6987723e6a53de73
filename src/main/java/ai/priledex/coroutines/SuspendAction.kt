/*
 * Suspending no-argument action that does nothing and completes at once.
 */
package ai.priledex.coroutines

class SuspendAction : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
