package ai.priledex.download

import ai.priledex.obfs.flow.ResumeWithValueLambda
import analytics.Analytics
import analytics.EventTypeAlt
import kotlinx.coroutines.CancellableContinuation

/** Passes an event for [tag] to [subject] while it is still active. */
internal class GuardedActionTwo(
    private val tag: String,
    private val subject: CancellableContinuation<Analytics>,
) : () -> Unit {
    override fun invoke() {
        val action = ResumeWithValueLambda(Analytics(tag, EventTypeAlt.STEP_TWO))
        // The active check stops a second resume, which would throw, once the continuation is
        // cancelled or already completed.
        if (subject.isActive) {
            action.invoke(subject)
        }
    }
}
