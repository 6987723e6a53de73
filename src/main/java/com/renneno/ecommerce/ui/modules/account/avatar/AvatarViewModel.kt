package com.renneno.ecommerce.ui.modules.account.avatar

import android.net.Uri
import app.ui.avatar.AvatarUiState
import avatar.AvatarUiEvent
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class AvatarViewModel(
    internal val accountRepository: AccountRepository,
) : BaseViewModel() {

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var avatarUrl: String

    private val _uiState = MutableStateFlow(AvatarUiState())
    val uiState = _uiState.asStateFlow()
    /** The state as the loader and the event handler update it. */
    val state get() = _uiState
    /** The loaded avatar's url: Save sends nothing while the avatar stays it. */
    var name: String? = null

    internal val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    internal val effectChannel = Channel<Boolean>()
    val effectFlow = effectChannel.receiveAsFlow()

    init {
        // Loading is set before the launch, so the first state collected already shows the
        // overlay.
        _uiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", true) {
            loadDataAction()
        }
    }

    /** The picked image's uri becomes the avatar to save; none picked (backed out) keeps the one shown. */
    fun updateAvatar(uri: Uri?) {
        uri ?: return
        _uiState.update { it.copy(avatar = uri.toString(), isError = false) }
    }

    /** The screen's events go to the handler's: add/add another picks an image, edit clears it, save sends it, cancel closes. */
    fun onEvent(event: AvatarEvent) = when (event) {
        AvatarEvent.ADD_ANOTHER -> AvatarDialogEventHandler(this)(AvatarUiEvent.Dismiss)
        AvatarEvent.EDIT_AVATAR -> AvatarDialogEventHandler(this)(AvatarUiEvent.ClearAvatar)
        AvatarEvent.SAVE -> AvatarDialogEventHandler(this)(AvatarUiEvent.SaveAvatar)
        AvatarEvent.CANCEL -> { effectChannel.trySend(false); Unit }
    }
}
