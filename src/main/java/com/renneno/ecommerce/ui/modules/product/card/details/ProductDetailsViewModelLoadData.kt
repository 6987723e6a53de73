/*
 * Loads the product for the argument SKU and fills the details state, with a separate path for
 * fuel products.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailsViewModel.loadData() {
    try {
        val product = productRepository
            .getProductBySku(arguments.productSku, ProductRepository.FetchMode.DEFAULT)
        // isFuel is nullable, so only an explicit true takes the fuel path; null and false go to
        // the general sections.
        if (product.isFuel == true)
            loadDetailsForFuelProduct(product)
        else
            updateSectionsForProduct(product)
    } catch (error: Throwable) {
        handleCoroutineException(error)
    }
    // Runs both after success and after a caught error, so loading is cleared either way.
    uiStateFlow.update { it.copy(isLoading = false) }
}
