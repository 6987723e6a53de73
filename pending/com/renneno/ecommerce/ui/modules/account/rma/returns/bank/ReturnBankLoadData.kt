/*
 * Wraps the country and store-config load in a loading flag. Failures go to handleError, and
 * runCatching lets the flag be cleared afterwards.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun ReturnBankViewModel.loadData() {
    uiState.update { it.copy(isLoading = true) }
    runCatching {
        coroutineScope {
            loadCountriesAndStoreConfig(this)
        }
    }.onFailure { handleError(it) }
    uiState.update { it.copy(isLoading = false) }
}
