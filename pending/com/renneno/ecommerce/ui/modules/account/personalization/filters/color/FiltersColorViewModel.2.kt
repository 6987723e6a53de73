/*
 * Holds the colour filter screen's state in a StateFlow that callers can only read. Construction
 * marks the state as loading and at once starts the load through launchInViewModelScope, with a
 * block built by loadDataBlock from this view model.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.color

import app.filters.ColorFilterState
import app.filters.ColorItemState
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FiltersColorViewModel(
    private val accountRepository: AccountRepository,
    private val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase,
) : BaseViewModel() {

    private lateinit var colors: List<ColorItemState>

    private val mutableUiState = MutableStateFlow(ColorFilterState())

    val uiState: StateFlow<ColorFilterState> = mutableUiState.asStateFlow()

    init {
        // This runs inside init, before any collector can subscribe, so the first value any
        // observer reads already has isLoading set to true.
        mutableUiState.update { it.copy(isLoading = true) }
        loadData()
    }

    private fun loadData() = launchInViewModelScope("loadData", true, loadDataBlock(this))
}
