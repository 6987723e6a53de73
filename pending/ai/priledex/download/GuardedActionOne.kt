package ai.priledex.download

import ai.priledex.obfs.flow.ResumeWithValueLambda
import analytics.Analytics
import analytics.EventType
import kotlinx.coroutines.CancellableContinuation

/** Passes an event for [tag] to [subject] while it is still active. */
internal class GuardedActionOne(
    private val tag: String,
    private val subject: CancellableContinuation<Analytics>,
) : () -> Unit {
    override fun invoke() {
        val action = ResumeWithValueLambda(Analytics(tag, EventType.STEP_ONE))
        // A continuation can be resumed once only, so a cancelled or already resumed one is
        // skipped rather than resumed again.
        if (subject.isActive) {
            action.invoke(subject)
        }
    }
}
