/*
 * Runs once an item has been added to the cart: it posts a navigation action to the last_viewed
 * destination, then hides the receiver view model's progress dialog.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import androidx.navigation.ActionOnlyNavDirections
import com.renneno.ecommerce.R
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("ParameterName")
private class ShowAddedToCartFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), () -> Any? {
    override fun invoke() {
        with(receiver as OrderProductsInPackageViewModel) {
            postEvent(ActionOnlyNavDirections(R.id.last_viewed))
            progressDialog.hide()
        }
    }
}
