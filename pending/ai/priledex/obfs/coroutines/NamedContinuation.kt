/*
 * Resumption state for MessageSaver.saveMessage; invokeSuspend keeps the delivered outcome, flags
 * label and calls saveMessage again with this object.
 */
package ai.priledex.obfs.coroutines

import app.holders.MessageSaver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NamedContinuation(private val target: MessageSaver, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: MessageSaver? = null
    /**
     * Not read by invokeSuspend.
     */
    var name: String? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // The String argument is null; the name field is not forwarded.
        return target.saveMessage(null as String?, this)
    }
}
