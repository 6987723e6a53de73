package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import actions.PrimaryEmptyAction
import kotlin.jvm.internal.FunctionReferenceImpl

class EmptyItemsFunction1(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Unchecked cast: the receiver must be a WelbeNixCouponsViewModel, or calling this
     * throws ClassCastException.
     */
    override fun invoke() {
        (this.receiver as WelbeNixCouponsViewModel).items.value = PrimaryEmptyAction(true, true)
    }
}
