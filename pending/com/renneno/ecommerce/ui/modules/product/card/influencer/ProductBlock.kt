package com.renneno.ecommerce.ui.modules.product.card.influencer

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository

class ProductBlock(private val viewModel: ProductInfluencerViewModel) {
    suspend operator fun invoke(): Product {
        // FetchMode.ALL here, unlike the DETAILS fetch used when adding to cart.
        return viewModel.productRepository.getProductBySku(
            productSku = viewModel.sku,
            fetchMode = ProductRepository.FetchMode.ALL
        )
    }
}
