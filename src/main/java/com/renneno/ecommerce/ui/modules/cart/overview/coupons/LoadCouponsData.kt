/*
 * Runs loadCouponsInScope inside coroutineScope, so it returns only after both fetches finish; any
 * failure goes to handleCoroutineException, and loading is always cleared.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CartOverviewCouponsViewModel.loadCouponsData() {
    try {
        coroutineScope { loadCouponsInScope(this) }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiState.update { it.copy(isLoading = false) }
    }
}
