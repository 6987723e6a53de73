/*
 * Holds the paused state of ConversationLoader.loadConversation; each resumption records the
 * outcome, flags label and re-enters loadConversation with itself as continuation.
 */
package ai.priledex.obfs.coroutines

import app.holders.ConversationLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CallbackContinuation(private val target: ConversationLoader, p1: Continuation<Any?>?) : ContinuationImpl(p1) {
    var result: Any? = null
    var label: Int = 0
    var owner: ConversationLoader? = null
    var delayMillis: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // A fixed 0L is passed, not the stored delayMillis field.
        return target.loadConversation(0L, this)
    }
}
