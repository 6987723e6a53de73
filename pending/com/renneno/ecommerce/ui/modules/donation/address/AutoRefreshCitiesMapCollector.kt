/*
 * Holds the suspended state of a collect call on a SwitchingCollector so that the call can resume
 * later. Each resume stores the result and re-enters emit with a null value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.ui.modules.donation.address

import app.chat.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

private class AutoRefreshCitiesMapCollector(
    val collector: SwitchingCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var downstream: FlowCollector<Any?>? = null
    var state = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the top bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE or 1,
        // which is -2147483647.
        this.label = label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
