/*
 * Loads bestseller products through the view model's product repository, using a fixed query
 * filter.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug.containers

import com.renneno.ecommerce.data.api.models.ProductResult

suspend fun ZenraRexViewModel.fetchBestsellers(): ProductResult {
    return productRepository.getProducts(params = "bestseller=true")
}
