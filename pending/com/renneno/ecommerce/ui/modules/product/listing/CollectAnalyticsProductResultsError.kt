/*
 * Passes any error raised while collecting analytics product results to handleError2.
 */
package com.renneno.ecommerce.ui.modules.product.listing

private fun ProductListingViewModel.collectAnalyticsProductResultsError(error: Throwable) {
    handleError2(error)
}
