/*
 * Waits 200 milliseconds, then signals loadingEvents with a non-suspending tryEmit.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import kotlinx.coroutines.delay

private suspend fun ProductListingViewModel.filterProducts() {
    delay(200L)
    loadingEvents.tryEmit(Unit)
}
