/*
 * Runs the order list load, sends any failure to the error handler, and always clears the loading
 * flag afterwards.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import kotlinx.coroutines.flow.update

internal suspend fun OrderListViewModel.loadData() {
    try {
        loadDataContent()
    } catch (exception: Exception) {
        handleCoroutineException(exception)
    } finally {
        pageState.update { it.copy(isLoading = false) }
    }
}
