package ai.priledex.coroutines

/**
 * Suspending handler that ignores its boolean argument.
 */
class FlagSuspendAction : suspend (Boolean) -> Unit {
    /**
     * The flag is accepted but never read.
     */
    override suspend fun invoke(flag: Boolean) {
    }
}
