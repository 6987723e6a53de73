/*
 * On a dialog button click, reads the NumberPicker's value and, if it differs from the cart
 * product's current quantity, launches a quantity change in the viewModel scope. The which
 * argument is ignored, so every button of the dialog triggers the same check.
 */
package com.renneno.ecommerce.ui.modules.cart

import android.content.DialogInterface
import android.widget.NumberPicker
import com.renneno.ecommerce.data.api.models.CartProduct

class CartQuantityDialogListener(
    private val fragment: CartFragment,
    private val cartProduct: CartProduct,
    private val quantityPicker: NumberPicker,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        val viewModel = fragment.viewModel
        val quantity = quantityPicker.value
        if (cartProduct.quantity == quantity) return

        viewModel.launchInViewModelScope(
            "change_product_quantity",
            false,
        ) { viewModel.changeProductQuantityInCart(cartProduct, quantity) }
    }
}
