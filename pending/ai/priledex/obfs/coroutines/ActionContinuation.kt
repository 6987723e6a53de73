/*
 * Holds the paused state of ConversationStarter.startConversation; resuming stores the delivered
 * outcome, flags label and calls startConversation again with this object.
 */
package ai.priledex.obfs.coroutines

import app.holders.ConversationStarter
import chat.model.Configuration2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ActionContinuation(private val target: ConversationStarter, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Value or failure handed in on resumption, saved before re-entry.
     */
    var result: Any? = null
    var label: Int = 0
    var owner: ConversationStarter? = null
    var configuration: Configuration2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // Only this object is passed; owner and configuration are not read here.
        return target.startConversation(this)
    }
}
