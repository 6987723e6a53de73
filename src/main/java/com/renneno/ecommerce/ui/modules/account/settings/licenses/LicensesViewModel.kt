/*
 * Loads the library list once, when the ViewModel is built, and exposes it as a read-only state
 * flow for the screen. Each load marks the state busy, turns the repository's libraries into name
 * and license-text pairs, and clears the busy flag at the end. Clicking a library posts a
 * navigation command that carries its name and text.
 */
package com.renneno.ecommerce.ui.modules.account.settings.licenses

import com.renneno.ecommerce.data.repositories.LicensesRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import licenses.ActionLicensesToDetail
import licenses.LibUiModel
import licenses.LibraryClicked
import licenses.LibraryEvent
import licenses.LicensesUiState
import licenses.Retry

class LicensesViewModel(
    private val licensesRepository: LicensesRepository,
) : BaseViewModel() {
    /**
     * The state starts with isLoading set to true, so the screen shows loading before the first
     * load finishes.
     */
    private val _uiState = MutableStateFlow(LicensesUiState(isLoading = true, libraries = emptyList()))
    val uiState: StateFlow<LicensesUiState> = _uiState.asStateFlow()

    private fun loadLibraries() = launchInViewModelScope("loadLibraries") {
        _uiState.update { it.copy(isLoading = true) }
        try {
            // Only the first license of each library is shown, and a library with no licenses gets
            // a placeholder text.
            val libs = licensesRepository.getLibraries().libraries.map { lib ->
                val content = lib.licenses.firstOrNull()?.licenseContent
                    ?: "No license content found"
                LibUiModel(name = lib.name, licenseContent = content)
            }
            // Only a successful load replaces the list; on failure the previous list, which starts
            // empty, stays.
            _uiState.update { it.copy(libraries = libs) }
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            // Runs after both success and failure, so loading ends either way.
            _uiState.update { it.copy(isLoading = false) }
        }
    }.run {}

    init {
        loadLibraries()
    }

    fun onEvent(event: LibraryEvent) {
        when (event) {
            is LibraryClicked ->
                postCommand(
                    ActionLicensesToDetail(
                        libraryName = event.lib.name,
                        licenseContent = event.lib.licenseContent,
                    )
                )

            Retry -> retry()
        }
    }
}
