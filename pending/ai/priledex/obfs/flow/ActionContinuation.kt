/*
 * Holds resume state for a suspended ResultCollector.emit: invokeSuspend stores the incoming
 * result, flags label, and calls emit again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.priledex.obfs.flow

import app.chat.ResultCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActionContinuation(
    private val action: ResultCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var target: ResultCollector? = null
    var pending: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit and keeps the step bits, so a label of 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return action.emit(null as Any?, this)
    }
}
