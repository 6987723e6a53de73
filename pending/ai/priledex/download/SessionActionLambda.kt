/*
 * Callback that pairs the received ContentUri with this key in a ContentResult and resumes a
 * pending continuation with it.
 */
package ai.priledex.download

import ai.priledex.obfs.flow.ResumeWithValueLambda
import coroutine.PendingContinuation
import chat.model.ContentUri
import result.ContentResult

internal class SessionActionLambda(private val key: String, private val receiver: PendingContinuation) : Function1<ContentUri, Unit> {
    override operator fun invoke(value: ContentUri) {
        val result = ContentResult(value, key)
        val resume = ResumeWithValueLambda(result)
        // The continuation is resumed only while it is active, so a callback that arrives after
        // completion or cancellation is ignored.
        if (receiver.isActive()) {
            resume.invoke(receiver)
        }
    }
}
