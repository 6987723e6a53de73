package ai.priledex.obfs.flow

/**
 * Used where a suspend callback is required but nothing should happen.
 */
class NoopSuspendFunction : suspend () -> Unit {
    override suspend fun invoke() {
        // intentionally do nothing
    }
}
