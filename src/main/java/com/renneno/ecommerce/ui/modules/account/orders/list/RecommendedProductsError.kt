/*
 * Passes errors from loading recommended products to the shared error handler.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

internal fun OrderListViewModel.onRecommendedProductsError(error: Throwable) {
    handleError(error)
}
