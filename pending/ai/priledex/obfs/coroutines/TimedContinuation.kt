/*
 * Resumption state for ConversationUpdater.updateConversation; invokeSuspend stores the delivered
 * outcome, flags label and re-enters updateConversation with itself.
 */
package ai.priledex.obfs.coroutines

import app.holders.ConversationUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TimedContinuation(private val target: ConversationUpdater, p1: Continuation<Any?>?) : ContinuationImpl(p1) {
    var result: Any? = null
    var label: Int = 0
    var owner: ConversationUpdater? = null
    /**
     * Not read by invokeSuspend.
     */
    var delayMillis: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // A fixed 0L is passed, not the stored delayMillis field.
        return target.updateConversation(0L, this)
    }
}
