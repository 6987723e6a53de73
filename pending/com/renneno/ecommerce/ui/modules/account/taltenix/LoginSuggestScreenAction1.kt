/*
 * Wraps a LoginSuggestViewModel as a no-argument callable that, when invoked, sends a navigation
 * event to the auth destination and returns Unit.
 */
package com.renneno.ecommerce.ui.modules.account.taltenix

import Na.LoginSuggestViewModel
import T4.NavigationEvent
import com.renneno.ecommerce.R
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoginSuggestScreenAction1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // The bound receiver must be a LoginSuggestViewModel, or this cast throws
        // ClassCastException.
        val loginSuggestViewModel = receiver as LoginSuggestViewModel
        loginSuggestViewModel.sendEvent(NavigationEvent(R.id.goToAuthFragment))
        return Unit
    }
}
