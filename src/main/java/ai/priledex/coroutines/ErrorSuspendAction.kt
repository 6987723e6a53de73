/*
 * Suspending error handler that discards the throwable and returns at once.
 */
package ai.priledex.coroutines

class ErrorSuspendAction : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
    }
}
