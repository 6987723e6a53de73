package checks

/** A precondition that failed (declared nowhere; written from its callers): throws IllegalStateException with [message]. */
object PreconditionChecks {
    fun fail(message: String): Nothing = error(message)
}
