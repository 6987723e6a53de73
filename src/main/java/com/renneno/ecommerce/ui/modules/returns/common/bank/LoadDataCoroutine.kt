/*
 * Wraps loadDataInner between loading-flag updates and passes any failure to onError, so the flag
 * is cleared either way.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import kotlinx.coroutines.flow.update

internal suspend fun ReturnsBankViewModel.loadData() {
    state.update { it.copy(isLoading = true) }
    runCatching {
        loadDataInner()
    }.onFailure {
        onError(it)
    }
    state.update { it.copy(isLoading = false) }
}
