package com.renneno.ecommerce.ui.modules.product.listing

import ia0.f

internal suspend fun ProductListingViewModel.loadData() {
    try {
        f(LoadDataBlock(this))
    } catch (e: Exception) {
        // Exceptions from the load go to the view model's handler instead of escaping the caller.
        handleCoroutineException(e)
    } finally {
        // Clear the loading flag whatever the outcome of the load.
        var old = toolbarState.value
        // Retry the compare-and-set so a concurrent toolbar update between read and write is not
        // lost.
        while (!toolbarState.compareAndSet(old, old.copy(isLoading = false))) {
            old = toolbarState.value
        }
    }
}
