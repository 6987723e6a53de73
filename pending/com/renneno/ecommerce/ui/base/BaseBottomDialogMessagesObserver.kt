/*
 * Shows each string it is called with as a long Toast, taking its Context from the receiver, which
 * must be a BaseBottomDialog attached to a context.
 */
package com.renneno.ecommerce.ui.base

import android.widget.Toast
import kotlin.jvm.internal.FunctionReferenceImpl

class BaseBottomDialogMessagesObserver(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    override fun invoke(p1: String) {
        Toast.makeText((receiver as BaseBottomDialog).requireContext(), p1, Toast.LENGTH_LONG)
            .show()
    }
}
