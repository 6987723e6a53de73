/*
 * Resumption state for MessageReceiver.submitEvent; invokeSuspend saves the delivered outcome,
 * flags label and calls submitEvent again with this object as continuation.
 */
package ai.priledex.obfs.coroutines

import app.holders.MessageReceiver
import chat.model.UserMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ValueContinuation(private val target: MessageReceiver, p1: Continuation<Any?>?) : ContinuationImpl(p1) {
    var result: Any? = null
    var label: Int = 0
    var owner: MessageReceiver? = null
    /**
     * Not read by invokeSuspend.
     */
    var metadata: UserMetadata? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // The UserMetadata argument is null; the metadata field is not forwarded.
        return target.submitEvent(null as UserMetadata?, this)
    }
}
