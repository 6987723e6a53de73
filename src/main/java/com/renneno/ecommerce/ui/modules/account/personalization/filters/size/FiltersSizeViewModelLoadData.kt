/*
 * Fetches the size preferences, keeps the raw list on the view model and fills the UI state with
 * display items and the ids already marked selected.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import items.SizeItem
import kotlinx.coroutines.flow.update

internal suspend fun FiltersSizeViewModel.loadData() {

    try {

        val allSizes = accountRepository.getDashboardPreferences(
            preferenceType = UserPreferencesType.SIZE,
            dashboardKind = null
        )
            .also { sizes = it }

        val selectedIds = allSizes
            ?.filter { it.selected == true }
            ?.map { it.id } ?: emptyList()

        mutableUiState.update {
            it.copy(
                sizes = (allSizes ?: emptyList()).map { category ->
                    SizeItem(
                        name = category.label ?: "",
                        id = category.id
                    )
                },
                selectedIds = selectedIds
            )
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Loading is cleared in finally, after success or a caught exception.
        mutableUiState.update { it.copy(isLoading = false) }
    }
}
