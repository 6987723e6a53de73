package com.renneno.ecommerce.ui.modules.account.avatar

import app.ui.avatar.AvatarUiState
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class AvatarViewModel(
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var avatarUrl: String

    private val _uiState = MutableStateFlow(AvatarUiState())
    val uiState = _uiState.asStateFlow()

    private val eventChannel = Channel<AvatarEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val effectChannel = Channel<Unit>()
    val effectFlow = effectChannel.receiveAsFlow()

    init {
        // Loading is set before the launch, so the first state collected already shows the
        // overlay.
        _uiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", true) {
            // Loading is cleared only when this block runs.
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}
