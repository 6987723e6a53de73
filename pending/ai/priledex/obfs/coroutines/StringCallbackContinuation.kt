/*
 * Resumption state for MessageSender.sendMessage; invokeSuspend keeps the delivered outcome, flags
 * label and calls sendMessage again with this object.
 */
package ai.priledex.obfs.coroutines

import app.holders.MessageSender
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StringCallbackContinuation(private val target: MessageSender, p1: Continuation<Any?>?) : ContinuationImpl(p1) {
    var result: Any? = null
    var label: Int = 0
    var owner: MessageSender? = null
    /**
     * Not read by invokeSuspend.
     */
    var name: String? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // The String argument is null; the name field is not forwarded.
        return target.sendMessage(null as String?, this)
    }
}
