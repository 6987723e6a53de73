/*
 * Fetches the returns dictionary while the loading flag is set, then stores it in state and calls
 * updateUI, or passes the failure to showError.
 */
package com.renneno.ecommerce.ui.modules.returns.common.select

internal suspend fun ReturnsSelectViewModel.loadDataSuspend() {
    loading.value = true
    runCatching {
        repository.getReturnsDictionary()
    }.onFailure {
        showError(it)
    }.onSuccess {
        state = state.copy(dictionary = it)
        updateUI()
    }
    loading.value = false
}
