/*
 * Base for product list adapters: holds the products, click and wish-list callbacks; subclasses
 * create and bind holders.
 */
package com.renneno.ecommerce.ui.base

import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product

abstract class BaseProductAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    open var products: List<Product> = emptyList()

    var onItemClickListener: (Product) -> Unit = {}

    /**
     * The second argument is a callback to run once the wish-list change completes.
     */
    var onWishListClickListener: (Product, () -> Unit) -> Unit = { _, _ -> }

    var isOnWishList: (Product) -> Boolean = { _ -> false }

    override fun getItemCount(): Int = products.size
}
