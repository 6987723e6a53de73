/*
 * Turns screen events into changes to the color-filter view model's state and into commands it
 * posts. A color click toggles that id in the selected set. Saving runs in a launched coroutine:
 * it sends every loaded color to the update use case, each with a true or false flag, and posts
 * the action the use case returns. It shares mutableUiState and colors with the view model, so
 * saving only covers colors that loadData has already filled in.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.color

import app.filters.ActionFiltersColorToFiltersSuccess
import app.filters.ColorClicked
import app.filters.ContinueClicked
import app.filters.FiltersEvent
import app.filters.RetryClicked
import app.filters.SaveClicked
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import kotlinx.coroutines.flow.update

internal class FiltersColorEventHandler(
    private val viewModel: FiltersColorViewModel,
) : (FiltersEvent) -> Unit {
    override fun invoke(event: FiltersEvent) {
        when (event) {
            is ColorClicked -> {
                // update applies the toggle to the latest state. Example: with {1,2} selected,
                // clicking 2 leaves {1}, and clicking 3 gives {1,2,3}.
                viewModel.mutableUiState.update {
                    val currentSelectedColors = it.selectedIds
                    it.copy(
                        selectedIds = if (currentSelectedColors.contains(event.categoryId)) {
                            currentSelectedColors - event.categoryId
                        } else {
                            currentSelectedColors + event.categoryId
                        }
                    )
                }
            }
            RetryClicked -> viewModel.retry()
            SaveClicked -> {
                // Loading is switched on before the launch so the screen shows it at once; the
                // finally block clears it on success or failure.
                viewModel.mutableUiState.update { it.copy(isLoading = true) }
                viewModel.launchInViewModelScope(tag = "set_category_user_preferences", allowInterrupt = true) {
                    try {
                        // The selection is read when the coroutine runs, not when save was
                        // clicked.
                        val colorsResponse = viewModel.uiState.value.selectedIds
                        // If colors is still null, the map is empty and no preference gets a flag.
                        val selectedColors = viewModel.colors ?: emptyList()
                        val selectedPrefs = selectedColors.filter {
                            colorsResponse.contains(it.id)
                        }
                        // Example: loaded ids 1,2,3 with {2} selected saves 1=false, 2=true,
                        // 3=false. A selected id with no loaded color is dropped.
                        val unSelectedPrefs = selectedColors.filter {
                            !colorsResponse.contains(it.id)
                        }

                        // Selected colors are saved as true, all others as false
                        val map = selectedPrefs.associate { it to true } + unSelectedPrefs.associate { it to false }
                        val action = viewModel.updateUserPreferencesUseCase(map, UserPreferencesType.COLORS)
                        viewModel.postCommand(action)
                    } catch (e: Exception) {
                        // A failure here posts no command.
                        viewModel.handleCoroutineException(e)
                    } finally {
                        viewModel.mutableUiState.update { it.copy(isLoading = false) }
                    }
                }
            }
            // Continue only posts the navigation action and does not save.
            ContinueClicked -> viewModel.postCommand(ActionFiltersColorToFiltersSuccess())
        }
    }
}
