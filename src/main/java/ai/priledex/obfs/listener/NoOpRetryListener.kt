package ai.priledex.obfs.listener

/** The retry listener of a message that has nothing to retry. */
object NoOpRetryListener : () -> Unit {
    override fun invoke() = Unit
}
