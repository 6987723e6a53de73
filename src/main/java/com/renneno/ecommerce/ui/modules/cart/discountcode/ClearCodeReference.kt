/*
 * Function value that clears the entered discount code and any error message on its view model,
 * unless a coupon request is loading.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import cartdiscount.CartDiscountCodeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class ClearCodeReference constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String,
        signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        () -> Any? {
    @Override
    override fun invoke() {
        val viewModel = receiver as CartDiscountCodeViewModel
        // The code stays as it is while a request is running
        if (!viewModel.state.value.isLoading) {
            // The error is dropped along with the code, so no message outlives the text it
            // described.
            viewModel.mutableState.update { it.copy(code = "", errorMessage = null) }
        }
    }
}
