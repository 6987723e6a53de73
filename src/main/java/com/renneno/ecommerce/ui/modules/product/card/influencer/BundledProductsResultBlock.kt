/*
 * Fetches the products bundled or cross-sold with the view model's current SKU, passing a null
 * category and the product-details screen name, and returns the repository's result unchanged.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import com.renneno.ecommerce.util.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.ProductResult

class BundledProductsResultBlock(private val viewModel: ProductInfluencerViewModel) {
    suspend operator fun invoke(): ProductResult {
        return viewModel.productRepository.getBundledOrCrossSoldProducts(
            productSku = viewModel.sku,
            productCategory = null,
            screenName = AnalyticsScreenName.PRODUCT_DETAILS
        )
    }
}
