/*
 * Provides a LinearLayoutManager subclass, constructed with a null context, whose layout-params
 * check throws NullPointerException on every call.
 */
package com.renneno.ecommerce.ui.modules.cart.composables

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CartItemUpsellLayoutManager : LinearLayoutManager(null) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        throw NullPointerException()
    }
}
