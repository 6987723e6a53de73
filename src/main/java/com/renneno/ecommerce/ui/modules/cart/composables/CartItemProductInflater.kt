/*
 * Supplies product row bindings in the (inflater, parent, attachToParent) shape that
 * AndroidViewBinding calls, as used by CartItemRenderer.showCartItemProduct.
 */
package com.renneno.ecommerce.ui.modules.cart.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.databinding.ItemCartProductBinding
import kotlin.jvm.functions.Function3
import pl.com.renneno.ecommerce.R

internal object CartItemProductInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemCartProductBinding> {
    /**
     * All three arguments pass through unchanged, so whether the row attaches to the parent
     * follows the caller's flag.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemCartProductBinding {
        // ItemCartProductBinding is a view binding of R.layout.item_cart_product, so it inflates
        // itself.
        return ItemCartProductBinding.inflate(
            p1, p2, p3
        )
    }
}
