/*
 * Function reference whose invocation sets the receiver view model's items to
 * SecondaryEmptyAction(true, true).
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import actions.SecondaryEmptyAction
import kotlin.jvm.internal.FunctionReferenceImpl

class EmptyItemsFunction2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver must be a WelbeNixCouponsViewModel, or the cast throws ClassCastException.
     */
    override fun invoke() {
        (this.receiver as WelbeNixCouponsViewModel).items.value = SecondaryEmptyAction(true, true)
    }
}
