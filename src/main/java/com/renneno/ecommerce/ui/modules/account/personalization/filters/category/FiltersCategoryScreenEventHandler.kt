/*
 * Maps each category screen event onto the view model: retrying, editing the set of selected
 * category ids in the UI state, starting a save, or posting a command that moves on to the size
 * filters.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.category

import kotlinx.coroutines.flow.update
import app.ui.screens.ActionFiltersCategoryToFiltersSize
import app.ui.screens.CategoryClicked
import screens.FiltersCategoryEvent
import screens.NextClicked
import screens.RetryClicked
import screens.SaveClicked

internal class FiltersCategoryScreenEventHandler(
    private val viewModel: FiltersCategoryViewModel,
) : (FiltersCategoryEvent) -> Unit {
    override fun invoke(event: FiltersCategoryEvent): Unit = with(viewModel) {
        when (event) {
            RetryClicked -> retry()
            is CategoryClicked -> {
                // The set is read once, before update, so each copy is built from this snapshot
                // and not from the state passed into the update lambda.
                val selectedIds = uiState.value.selectedCategoryIds
                // A selected category is toggled off; new ones are added only while fewer than five are selected
                when {
                    event.categoryId in selectedIds -> mutableUiState.update {
                        it.copy(selectedCategoryIds = selectedIds - event.categoryId)
                    }
                    selectedIds.size < 5 -> mutableUiState.update {
                        it.copy(selectedCategoryIds = selectedIds + event.categoryId)
                    }
                    else -> Unit
                }
            }
            SaveClicked -> {
                // Loading is set before the save coroutine starts, so the screen shows progress at
                // once.
                mutableUiState.update { it.copy(isLoading = true) }
                launchInViewModelScope("set_category_user_preferences", block = savePreferences)
            }
            NextClicked -> {
                postCommand(ActionFiltersCategoryToFiltersSize())
            }
        }
    }
}
