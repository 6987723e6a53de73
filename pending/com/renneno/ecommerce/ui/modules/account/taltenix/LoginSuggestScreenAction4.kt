/*
 * Wraps LoginSuggestViewModel.dismiss as a no-argument callable bound to that view model,
 * returning Unit; a receiver of another type fails the cast.
 */
package com.renneno.ecommerce.ui.modules.account.taltenix

import Na.LoginSuggestViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoginSuggestScreenAction4(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        (receiver as LoginSuggestViewModel).dismiss()
        return Unit
    }
}
