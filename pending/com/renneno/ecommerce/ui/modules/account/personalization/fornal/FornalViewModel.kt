package com.renneno.ecommerce.ui.modules.account.personalization.fornal

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.UserDataRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import fornal.FornalAdDestination
import fornal.FornalUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FornalViewModel(
    private val repository: UserDataRepository,
    private val preferencesManager: PreferencesManager,
) : BaseViewModel() {

    private val uiState = MutableStateFlow(FornalUiState())

    private val fornalDisabled = MutableSharedFlow<Unit>()

    val fornalEnabled = MutableLiveData<Unit>()

    private suspend fun loadData() {
        runCatching {
            val data = repository.getUserDataPreferences().also {
                preferencesManager.save(it)
            }
            // Only an explicit true enables the mode; a null fornalMode from the server is treated
            // as disabled.
            uiState.update { it.copy(isFornalEnabled = data.fornalMode == true) }
        }.onFailure {
            handleError(it)
        }
        // Reset the flag whether or not the request succeeded
        uiState.update { it.copy(isError = false) }
    }

    private suspend fun onFornalModeToggled() {
        runCatching {
            // The toggle reads the value already written into uiState, so the state must be
            // updated before this runs.
            val fornalModeValue = uiState.value.isFornalEnabled

            // Starts from the locally stored preferences so only fornalMode changes; the remote
            // save runs first, and the local copy is updated only if it succeeds.
            preferencesManager.get().copy(fornalMode = fornalModeValue).run {
                repository.saveUserDataPreferences(
                    preferences = this
                )
                preferencesManager.save(this)
            }

            // Enabling sets the LiveData and opens the ad sheet; disabling emits on the shared
            // flow and closes the screen.
            if (fornalModeValue) {
                fornalEnabled.value = Unit
                navigate(FornalAdDestination())
            } else {
                // emit suspends until subscribers receive it, so closeFornal runs only afterwards.
                fornalDisabled.emit(Unit)
                closeFornal()
            }
        }.onFailure {
            handleError(it)
        }
        // Reset the flag whether or not the request succeeded
        uiState.update { it.copy(isError = false) }
    }
}
