package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.ui.filters.FiltersSizeUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.renneno.ecommerce.data.api.models.UserPreferences
import filters.ComponentBuilder
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.loadData as loadSizes

class FiltersSizeViewModel(
    internal val accountRepository: AccountRepository,
    internal val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase,
) : BaseViewModel() {

    /**
     * Stays null until the first load finishes; a save sends each loaded size as chosen or not.
     */
    internal var sizes: List<UserPreferences>? = null

    internal val mutableUiState = MutableStateFlow(
        FiltersSizeUiState(false, emptyList(), emptyList())
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Loading starts on construction, so one fetch happens per view model, not per recomposition.
     */
    init {
        loadData()
    }

    /** The screen's events go to its handler (declared nowhere; the handler is the screen's). */
    fun onEvent(event: ComponentBuilder) = FiltersSizeEventHandler(this)(event)

    private fun loadData() {
        // Set before launching so the first emitted state already shows loading rather than an
        // empty list.
        mutableUiState.update { it.copy(isLoading = true) }
        // The sizes are loaded by FiltersSizeViewModelLoadData's loadData (the loading and its flag are there).
        launchInViewModelScope("loadData", true) { loadSizes() }
    }
}
