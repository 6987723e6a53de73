package ai.priledex.coroutines

/**
 * Handler that ignores the given error.
 */
class ErrorSuspendHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
    }
}
