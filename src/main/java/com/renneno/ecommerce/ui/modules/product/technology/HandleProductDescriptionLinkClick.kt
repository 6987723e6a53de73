/*
 * Fetches the linked description into productDescription and sends failures to handleError.
 */
package com.renneno.ecommerce.ui.modules.product.technology

import producttechnology.ProductTechnologyViewModel

suspend fun ProductTechnologyViewModel.handleProductDescriptionLinkClick(link: String) {
    isLoading.value = true

    runCatching {
        productRepository.getProductDescription(link)
    }.onFailure { handleError(it) }
        .onSuccess { productDescription.value = it }

    // Runs after success or failure, so the loading flag is always cleared.
    isLoading.value = false
}
