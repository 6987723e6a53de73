package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product

// Forwards product clicks to the view model and returns its result.
internal class ProductSelectHandler(
    private val viewModel: ProductCardViewModel
) : (Product?) -> Any? {
    override fun invoke(p1: Product?): Any? {
        // Returns whatever onProductClick returns, null product included.
        return viewModel.onProductClick(p1)
    }
}
