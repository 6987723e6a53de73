/*
 * Holds and loads the color-preference screen's state. On creation it sets loading and launches
 * loadData, which fetches the color preferences, keeps the raw list in colors, and publishes UI
 * models plus the ids already selected. The event handler reads and writes the same state and
 * colors when the user toggles colors or saves.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.color

import app.filters.ColorFilterState
import app.filters.FiltersEvent
import app.filters.UserPreferencesMapper
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FiltersColorViewModel(
    val accountRepository: AccountRepository,
    val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase
) : BaseViewModel() {
    val mutableUiState = MutableStateFlow(ColorFilterState())
    val uiState: StateFlow<ColorFilterState> = mutableUiState.asStateFlow()
    /**
     * The raw list is kept so that saving can send back the full preference objects. It is null
     * until a load succeeds, and only loadData sets it.
     */
    var colors: List<UserPreferences>? = null
        private set

    // The base has no loadData: it runs at creation (FiltersColorViewModel.2.kt's init).
    init {
        // Loading is set before the launch so the first state the screen gets already shows it.
        mutableUiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", true) { loadData() }
    }

    /** The screen's events go to its handler (declared nowhere; the handler is the screen's). */
    fun onEvent(event: FiltersEvent) = FiltersColorEventHandler(this)(event)

    suspend fun loadData() {

        try {
            this.colors = accountRepository.getDashboardPreferences(UserPreferencesType.COLORS, null)
            // Only an explicit true counts: a color with selected false or null starts unselected.
            val selectedIds = colors?.filter { it.selected == true }?.map { it.id }?: emptyList()
            mutableUiState.update {
                it.copy(
                    colors = colors?.map { with(UserPreferencesMapper) { it.toUiModel() } } ?: emptyList(),
                    selectedIds = selectedIds
                )
            }
        } catch (e: Exception) {
            // On failure, colors and the shown list keep their previous values, and finally still
            // clears loading.
            handleCoroutineException(e)
        } finally {
            mutableUiState.update {
                it.copy(isLoading = false)
            }
        }
    }
}
