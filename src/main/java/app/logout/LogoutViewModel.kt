package app.logout

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo as AppConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart5.AppPreferences

class LogoutViewModel(
    preferencesRepository: AppPreferences,
    val logoutUseCase: LogoutUseCase,
    val analytics: Analytics,
    appInfo: AppConfig,
) : BaseViewModel() {

    /**
     * authToken is true when the stored token is blank, so it marks a signed-out user;
     * logoutVisible is the inverse of featureEnabled. This version's state (a Java class) takes them
     * in its places: isGuest, isUpdateAvailable, isDebugVisible.
     */
    val uiState = MutableStateFlow(
        SettingsUiState(
            /* authToken */ preferencesRepository.getAuthToken().isBlank(),
            /* clubBarVisible */ false,
            /* logoutVisible */ !appInfo.featureEnabled,
        ),
    )
    val uiStateFlow = uiState.asStateFlow()

    val eventChannel = Channel<LogoutEvent>()
    /**
     * Events go through a channel, so each one is delivered to a single collector.
     */
    val events = eventChannel.receiveAsFlow()
}
