/*
 * Fetches the full product for the view model's SKU in default fetch mode; LoadDataProductsBlock
 * runs it alongside the bundled-products request.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository

class ProductBlock(private val viewModel: ProductInfluencerViewModel) {
    suspend operator fun invoke(): Product {
        return viewModel.productRepository.getProductBySku(
            sku = viewModel.sku,
            mode = ProductRepository.FetchMode.DEFAULT
        )
    }
}
