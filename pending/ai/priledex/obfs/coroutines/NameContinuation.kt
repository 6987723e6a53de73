/*
 * Resumption state for StickersRepository.load; invokeSuspend stores the delivered outcome, flags
 * label and re-enters load with itself.
 */
package ai.priledex.obfs.coroutines

import holders.StickersRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NameContinuation(private val target: StickersRepository, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: StickersRepository? = null
    /**
     * Not read by invokeSuspend.
     */
    var name: String? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // The String argument is null; the name field is not passed along here.
        return target.load(null as String?, this)
    }
}
