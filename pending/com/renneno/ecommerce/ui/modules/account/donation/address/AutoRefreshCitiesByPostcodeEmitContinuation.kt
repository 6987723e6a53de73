/*
 * Resumes a suspended emit of a mapping collector. It keeps that call's locals between
 * suspensions. When resumed, it stores the incoming result, flags its label and calls outer's emit
 * again with itself, so emit continues from the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.renneno.ecommerce.ui.modules.account.donation.address

import collectors.Collector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import mapping.MappingCollector

@DebugMetadata(
    c = "com.renneno.ecommerce.ui.modules.account.donation.address.DonationAddressViewModel\$autoRefreshCitiesByPostcode\$\$inlined\$map\$1\$2",
    f = "DonationAddressViewModel.kt",
    l = [51, 50],
    m = "emit"
)
internal class AutoRefreshCitiesByPostcodeEmitContinuation(
    @JvmField val outer: MappingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var downstream: Collector? = null
    @JvmField var savedInt: Int = 0
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit keeps the saved step in the lower bits while marking the label as
        // a resumption.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the collector's emit state machine with this continuation
        return (outer::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
