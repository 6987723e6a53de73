/*
 * Loads the user's preference for this mode when the view model is created, caches it through the
 * preferences manager and publishes it as the switch state. A toggle copies the switch value into
 * the internal UI state, saves the updated preferences to the repository and then locally, and
 * either navigates to the ad destination (enabled) or closes the screen (disabled). If saving
 * fails, both states are flipped back and the error goes to the base class. Back presses emit
 * closeFornal as a callback instead of closing at once.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.UserDataRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import fornal.FornalAdDestination
import fornal.FornalModeState
import fornal.FornalUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FornalViewModel(
    private val repository: UserDataRepository,
    private val preferencesManager: PreferencesManager,
) : BaseViewModel() {

    private val uiState = MutableStateFlow(FornalUiState())

    private val fornalDisabled = MutableSharedFlow<Unit>()

    val fornalEnabled = MutableLiveData<Unit>()

    /**
     * toggleFornalMode reads isFornalModeEnabled from here, so this must already hold the switch's
     * new value before that call.
     */
    val mutableFornalModeState = MutableStateFlow(FornalModeState())
    val fornalModeState = mutableFornalModeState.asStateFlow()
    val backEvent = MutableSharedFlow<() -> Unit>()

    init {
        launchRequest("loadFornal") {
            loadData()
            // Runs after loadData, so the switch starts from the loaded value; if loading failed,
            // isFornalEnabled keeps its default from FornalUiState().
            mutableFornalModeState.value = FornalModeState(false, uiState.value.isFornalEnabled)
        }
    }

    fun launchRequest(operationTag: String, showGlobalLoader: Boolean = false, block: suspend () -> Unit) =
        executeTask(operationTag, showGlobalLoader, block)

    /** Back asks first; the confirmed action closes the screen. */
    fun goBack() {
        viewModelScope.launch { backEvent.emit(::closeFornal) }
    }

    fun closeFornal() = navigateBack()

    fun navigate(direction: NavDirections) = postCommand(direction)

    /** Writes the switch's new value into uiState, then saves it. */
    suspend fun toggleFornalMode() {
        uiState.update { it.copy(isFornalEnabled = mutableFornalModeState.value.isFornalModeEnabled) }
        onFornalModeToggled()
    }

    private suspend fun loadData() {
        runCatching {
            val data = repository.getUserDataPreferences().also {
                preferencesManager.save(it)
            }
            // Comparing with true maps a null fornalMode to false.
            uiState.update { it.copy(isFornalEnabled = data.fornalMode == true) }
        }.onFailure {
            handleError(it)
        }
        // Reset the flag whether or not the request succeeded
        uiState.update { it.copy(isError = false) }
    }

    private suspend fun onFornalModeToggled() {
        runCatching {
            val fornalModeValue = uiState.value.isFornalEnabled

            // Starts from the locally cached preferences, so only fornalMode changes; the local
            // copy is replaced only after the repository save returns without throwing.
            preferencesManager.get().copy(fornalMode = fornalModeValue).run {
                repository.saveUserDataPreferences(
                    preferences = this
                )
                preferencesManager.save(this)
            }

            if (fornalModeValue) {
                fornalEnabled.value = Unit
                navigate(FornalAdDestination())
            } else {
                fornalDisabled.emit(Unit)
                closeFornal()
            }
        }.onFailure {
            // toggleFornalMode already wrote the new value, so negating it restores the old one: a
            // failed switch to true puts both states back to false.
            val previousValue = !uiState.value.isFornalEnabled
            uiState.update { state -> state.copy(isFornalEnabled = previousValue) }
            mutableFornalModeState.update { state -> state.copy(isBulk = false, isFornalModeEnabled = previousValue) }
            handleError(it)
        }
        // Reset the flag whether or not the request succeeded
        uiState.update { it.copy(isError = false) }
    }
}
