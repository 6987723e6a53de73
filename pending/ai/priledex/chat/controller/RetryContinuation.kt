/*
 * Continuation for a suspended SwitchingCollector.emit call: when resumed, it stores the result,
 * flags its label as a resumption and re-enters emit with itself, so emit continues from its saved
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.priledex.chat.controller

import app.chat.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    private val owner: SwitchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        // Flags the call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        result = p1
        return owner.emit(null, this)
    }
}
