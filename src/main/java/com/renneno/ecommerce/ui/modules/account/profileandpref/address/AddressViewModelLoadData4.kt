/*
 * Callable bound to a MutableLiveData: calling it with a list publishes that list as the
 * LiveData's new value. This lets a one-argument result callback feed observers directly.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.address

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddressViewModelLoadData4(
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
        // The cast checks only that the argument is a List, not its element type; null or a
        // non-list throws before anything is published.
        val _result = p1 as List<Any>
        (this.receiver as MutableLiveData<List<Any>>).setValue(_result)
        // Unit is returned because Function1 needs a result.
        return Unit
    }
}
