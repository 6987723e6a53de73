/*
 * Wraps a bound receiver as a one-argument function over RmaTimeUiModel, so the time dialog can
 * pass on selections.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time

import kotlin.jvm.internal.FunctionReferenceImpl
import rmatime.RmaTimeViewModel

internal class RmaTimeSelectedReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<RmaTimeUiModel, Any?> {

    /**
     * The receiver must be an RmaTimeViewModel, or the cast fails.
     */
    override fun invoke(time: RmaTimeUiModel) {
        (receiver as RmaTimeViewModel).selectTime(time)
    }
}
