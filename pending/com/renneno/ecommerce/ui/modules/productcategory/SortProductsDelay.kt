/*
 * Stores the given list in state, waits 500 milliseconds, then calls loadProducts.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal suspend fun ProductCategoryViewModel.runSortProducts(products: List<*>?) {
    updateState(state.copy(products = products))
    delay(500.milliseconds)
    loadProducts()
}
