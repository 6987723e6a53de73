/*
 * Resumption state for ConversationTitleSetter.renameConversation; invokeSuspend stores the
 * delivered outcome, flags label and calls renameConversation again with this object.
 */
package ai.priledex.obfs.coroutines

import app.holders.ConversationTitleSetter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TextContinuation(private val target: ConversationTitleSetter, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: ConversationTitleSetter? = null
    /**
     * Not read by invokeSuspend.
     */
    var name: String? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // The String argument is null, so the stored name field is not handed over on this call.
        return target.renameConversation(null as String?, this)
    }
}
