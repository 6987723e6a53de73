/*
 * Hands a page-stream error to the view model's handleError and suspends until that returns.
 */
package com.renneno.ecommerce.ui.modules.productcategory

internal class PageObserverErrorHandler(private val viewModel: ProductCategoryViewModel) {

    suspend operator fun invoke(error: Throwable) = viewModel.handleError(error)
}
