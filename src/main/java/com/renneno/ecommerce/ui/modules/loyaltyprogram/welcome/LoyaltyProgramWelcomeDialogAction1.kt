/*
 * Function-reference object whose invoke() casts its bound receiver to
 * LoyaltyProgramWelcomeViewModel and calls close() on it.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.welcome

import loyalty.LoyaltyProgramWelcomeViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoyaltyProgramWelcomeDialogAction1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * The receiver must be a LoyaltyProgramWelcomeViewModel, or the cast throws
     * ClassCastException.
     */
    override fun invoke(): Unit {
        (receiver as LoyaltyProgramWelcomeViewModel).close()
    }
    
}
