/*
 * Function value that, when invoked, asks its view model to navigate to the coupon list.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import cartdiscount.CartDiscountCodeViewModel
import app.navigation7.ActionToCouponList
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CouponsReference constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String,
        signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        () -> Any? {
    @Override
    override fun invoke() {
        val viewModel = receiver as CartDiscountCodeViewModel
        // The list opens with NORMAL as its coupon group type, passed inside the list's navigation
        // arguments.
        viewModel.navigate(ActionToCouponList(CouponListNavArgs(CouponGroupType.NORMAL)))
    }
}
