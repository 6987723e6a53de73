/*
 * Callable bound to an AddressViewModel: calling it with a Throwable passes that error to the view
 * model's handleError. This lets it serve as a one-argument error callback.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.address

import com.renneno.ecommerce.ui.modules.account.profile.address.AddressViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddressViewModelLoadData5(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A null or non-Throwable argument fails this cast, so handleError is never reached.
        val e = p1 as Throwable
        (this.receiver as AddressViewModel).handleError(e)
        // Unit is returned because Function1 must yield a value.
        return Unit
    }
}
