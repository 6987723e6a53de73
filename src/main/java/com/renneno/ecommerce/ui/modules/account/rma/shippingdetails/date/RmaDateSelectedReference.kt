/*
 * Wraps a bound receiver as a one-argument function over RmaDateUiModel, so the date dialog can
 * pass on selections.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.date

import kotlin.jvm.internal.FunctionReferenceImpl
import rmadate.RmaDateUiModel
import rmadate.RmaDateViewModel

internal class RmaDateSelectedReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<RmaDateUiModel, Any?> {

    /**
     * The receiver must be an RmaDateViewModel, or the cast throws ClassCastException.
     */
    override fun invoke(date: RmaDateUiModel) {
        (receiver as RmaDateViewModel).dateSelected(date)
    }
}
