package com.renneno.ecommerce.ui.modules.product.reviews

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Product

/** The older reviews screen's arguments (declared nowhere; written from its view model): the product. */
data class ReviewsArgs(val product: Product) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            ReviewsArgs(requireNotNull(savedStateHandle.get<Product>("product")) { "Required argument \"product\" is missing" })
    }
}
