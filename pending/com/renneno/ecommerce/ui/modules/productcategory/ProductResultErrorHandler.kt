/*
 * Hands a product-result error to the view model's handleError and suspends until it finishes.
 */
package com.renneno.ecommerce.ui.modules.productcategory

internal class ProductResultErrorHandler(
    private val viewModel: ProductCategoryViewModel,
) {
    suspend operator fun invoke(it: Throwable) {
        viewModel.handleError(it)
    }
}
