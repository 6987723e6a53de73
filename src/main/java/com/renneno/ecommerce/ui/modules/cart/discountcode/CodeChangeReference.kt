/*
 * Function value that takes the edited text and stores it as the view model's code.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import cartdiscount.CartDiscountCodeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class CodeChangeReference constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String,
        signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        (String) -> Any? {
    @Override
    override fun invoke(p0: String) {
        val viewModel = receiver as CartDiscountCodeViewModel
        // Each edit also clears the error, so a rejection message disappears as soon as the user
        // types.
        viewModel.mutableState.update { it.copy(code = p0, errorMessage = null) }
    }
}
