/*
 * Turns size-filter screen events into changes on the view model's shared UI state or into posted
 * commands. A size click toggles one id in the selection. Save raises the loading flag, sends
 * every loaded size with a true or false flag to the preferences use case, posts the result and
 * then clears loading. Next moves on to the color filter, and Retry is passed to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import app.ui.filters.ActionFiltersSizeToFiltersColor
import filters.ComponentBuilder
import filters.NextClicked
import filters.Retry
import filters.SaveClicked
import app.ui.filters.SizeClicked
import kotlinx.coroutines.flow.update

internal class FiltersSizeEventHandler(
    private val viewModel: FiltersSizeViewModel,
) : (ComponentBuilder) -> Unit {

    override fun invoke(event: ComponentBuilder): Unit = with(viewModel) {
        when (event) {
            is SizeClicked -> {
                mutableUiState.update { currentState ->
                    val itemId = event.categoryId
                    currentState.copy(
                        selectedIds =
                            if (itemId in currentState.selectedIds) {
                                currentState.selectedIds - itemId
                            } else {
                                currentState.selectedIds + itemId
                            }
                    )
                }
            }

            SaveClicked -> {
                mutableUiState.update { it.copy(isLoading = true) }
                launchInViewModelScope("set_category_user_preferences", true) {
                    // The selection is read inside the coroutine, so it is the state when the save
                    // starts to run.
                    val savedSizes = uiState.value.selectedIds
                    // If sizes were never loaded, the map is empty and no size gets a flag.
                    val sizes = sizes ?: emptyList()
                    runCatching {
                        // update saved preferences
                        updateUserPreferencesUseCase(
                            sizes
                                .filter { it.id in savedSizes }
                                .associateWith { true } +
                                    sizes
                                        .filter { it.id !in savedSizes }
                                        .associateWith { false },
                            UserPreferencesType.SIZE,
                        )
                    }
                        .onFailure { handleCoroutineException(it) }
                        .onSuccess { postCommand(it) }
                    // runCatching does not rethrow, so this runs on both the success and the
                    // failure path.
                    mutableUiState.update { it.copy(isLoading = false) }
                }
            }

            NextClicked -> postCommand(ActionFiltersSizeToFiltersColor())
            Retry -> retry()
        }
    }

}
