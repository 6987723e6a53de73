/*
 * Function-reference object whose invoke() acts on a bound LoyaltyProgramWelcomeViewModel. It
 * checks the view model's session and then either calls close() or emits a NavigationEvent.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.welcome

import loyalty.LoyaltyProgramWelcomeViewModel
import navigation.NavigationEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoyaltyProgramWelcomeDialogAction2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * The receiver cast throws ClassCastException if a different object was bound.
     */
    override fun invoke(): Unit {
        (receiver as LoyaltyProgramWelcomeViewModel).apply {
            // Logged-in users only close the dialog; others are navigated on
            if (session.isLoggedIn) {
                close()
            } else {
                // This branch emits a NavigationEvent built from this fixed integer and does not
                // call close().
                emitEvent(NavigationEvent(2131362048))
            }
        }
    }
    
}
