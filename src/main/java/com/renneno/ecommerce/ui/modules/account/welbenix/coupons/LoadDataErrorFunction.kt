package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import kotlin.jvm.internal.FunctionReferenceImpl

class LoadDataErrorFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Throwable, Any?> {
    /**
     * The receiver must be a WelbeNixCouponsViewModel; any other receiver fails the cast
     * when invoked.
     */
    override fun invoke(p0: Throwable) {
        (this.receiver as WelbeNixCouponsViewModel).showError(p0)
    }
}
