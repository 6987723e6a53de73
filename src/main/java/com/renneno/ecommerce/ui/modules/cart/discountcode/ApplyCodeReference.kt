/*
 * Wraps the view model's coupon-applying method as a no-argument function value. Invoking it casts
 * the bound receiver and calls applyDiscountCouponInCart on it.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import cartdiscount.CartDiscountCodeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ApplyCodeReference constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String,
        signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        () -> Any? {
    @Override
    override fun invoke() {
        (receiver as CartDiscountCodeViewModel).applyDiscountCouponInCart()
    }
}
