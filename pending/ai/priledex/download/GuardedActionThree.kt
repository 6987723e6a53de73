package ai.priledex.download

import ai.priledex.obfs.flow.ResumeWithValueLambda
import analytics.Analytics
import analytics.EventType
import kotlinx.coroutines.CancellableContinuation

/** Passes an event for [tag] to [subject] while it is still active. */
internal class GuardedActionThree(
    private val tag: String,
    private val subject: CancellableContinuation<Analytics>,
) : () -> Unit {
    override fun invoke() {
        val action = ResumeWithValueLambda(Analytics(tag, EventType.STEP_THREE))
        // The event is built before the check but passed on only while the continuation is active,
        // since resuming twice throws.
        if (subject.isActive) {
            action.invoke(subject)
        }
    }
}
