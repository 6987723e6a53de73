package com.renneno.ecommerce.ui.modules.account.settings

import app.cart5.AppPreferences
import app.logout.SettingsUiState
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The settings screen's state is app/logout's SettingsUiState (a guest: no stored token; an update found by the last check; the debug entry shown); its copy, as the data class had it. */
fun SettingsUiState.copy(
    isGuest: Boolean = this.isGuest,
    isUpdateAvailable: Boolean = this.isUpdateAvailable,
    isDebugVisible: Boolean = this.isDebugVisible,
) = SettingsUiState(isGuest, isUpdateAvailable, isDebugVisible)

/** What the settings screen sends: the header's update button and the top bar's back arrow. */
sealed interface SettingsEvent {
    data object UpdateApp : SettingsEvent
    data object Back : SettingsEvent
}

/**
 * The settings screen (account/settings): its state (the fragment sets isUpdateAvailable after each update
 * check) and its events; the update goes to the fragment (it holds the update helper), back leaves the screen.
 */
class SettingsViewModel(
    preferencesRepository: AppPreferences,
    val logoutUseCase: LogoutUseCase,
    val analytics: Analytics,
) : BaseViewModel() {

    val mutableUiStateFlow = MutableStateFlow(SettingsUiState(preferencesRepository.getAuthToken().isBlank(), false, false))
    val uiStateFlow: StateFlow<SettingsUiState> = mutableUiStateFlow.asStateFlow()

    private val eventChannel = Channel<SettingsEvent>()
    /** Each event goes to one collector, the fragment's handleNavigation. */
    val events: Flow<SettingsEvent> = eventChannel.receiveAsFlow()

    fun onEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.UpdateApp -> eventChannel.trySend(event)
            SettingsEvent.Back -> navigateBack()
        }
    }
}
