/*
 * Resumption state for StoreRepository.load: invokeSuspend saves the delivered outcome in result,
 * flags label and calls load again with this object as its continuation.
 */
package ai.priledex.obfs.coroutines

import holders.StoreRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlagContinuation(private val target: StoreRepository, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: StoreRepository? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // load takes nothing but the continuation, so this object is the only input.
        return target.load(this)
    }
}
