package com.renneno.ecommerce.ui.modules.product.card

import app.navigation.ProductEvent

// Forwards screen events to the view model.
internal class ProductEventHandler(
    private val viewModel: ProductCardViewModel
) : (ProductEvent) -> Unit {
    override fun invoke(p1: ProductEvent) {
        // Every event goes to the view model unchanged. Nothing is filtered here.
        viewModel.onUiEvent(p1)
    }
}
