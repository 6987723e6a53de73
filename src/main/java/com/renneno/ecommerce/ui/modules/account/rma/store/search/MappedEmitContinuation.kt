/*
 * Suspension frame for an InlinedFlowCollector emit call: on resume it saves the incoming result,
 * then calls emit again with itself so emit can continue from its stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.ui.modules.account.rma.store.search

import collectors.InlinedFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MappedEmitContinuation(
    val `$collector`: InlinedFlowCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var result: Result<Any?> = Result.success(null)

    /**
     * Or-ing in Int.MIN_VALUE sets only the sign bit, leaving the lower bits unchanged.
     */
    public var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Flags the resumed state before re-entering the collector's emit
        label = label or Int.MIN_VALUE
        return `$collector`.emit(null, this)
    }
}
