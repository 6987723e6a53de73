package ai.priledex.obfs.flow

/**
 * Used where an error callback is required but nothing should happen on failure.
 */
class NoopSuspendLambda : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // do nothing with the error
    }
}
