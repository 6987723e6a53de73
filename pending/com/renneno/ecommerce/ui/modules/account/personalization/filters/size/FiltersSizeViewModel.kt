package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.filters.FiltersSizeUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FiltersSizeViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase,
) : BaseViewModel() {

    /**
     * Stays null until the first load finishes; nothing reads it yet.
     */
    private var sizes: List<SizeFilterModel>? = null

    private val mutableUiState = MutableStateFlow(
        FiltersSizeUiState(false, emptyList(), emptyList())
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Loading starts on construction, so one fetch happens per view model, not per recomposition.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // Set before launching so the first emitted state already shows loading rather than an
        // empty list.
        mutableUiState.update { it.copy(isLoading = true) }
        launch("loadData", showLoader = true) {
            sizes = accountRepository.getSizeFilters()
            // Only reached on success; if getSizeFilters throws, isLoading stays true.
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }
}
