/*
 * Wraps the skip handling of a LoginSuggestViewModel as a no-argument callable; what it does
 * depends on the view model's current state type.
 */
package com.renneno.ecommerce.ui.modules.account.taltenix

import Na.LoginSuggestViewModel
import T4.NavigationEvent
import com.renneno.ecommerce.R
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoginSuggestScreenAction3(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        val loginSuggestViewModel = receiver as LoginSuggestViewModel
        val state = loginSuggestViewModel.state
        // The choice rests on the enum position of the state type: ordinal 0 throws
        // IllegalStateException naming the type, ordinal 1 navigates back, and any higher ordinal
        // throws NoWhenBranchMatchedException.
        val ordinal = state.type.ordinal
        if (ordinal == 0) {
            throw IllegalStateException(("Unsupported skip in " + state.type).toString())
        }
        if (ordinal != 1) {
            throw NoWhenBranchMatchedException()
        }
        loginSuggestViewModel.sendEvent(NavigationEvent(R.id.goBack))
        return Unit
    }
}
