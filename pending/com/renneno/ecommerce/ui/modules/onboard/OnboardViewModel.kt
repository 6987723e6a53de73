package com.renneno.ecommerce.ui.modules.onboard

import androidx.lifecycle.SavedStateHandle
import appinfo.AppInfo
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.OnboardScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import graphics.ColorValue
import graphics.argbToColorLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.onboarding.OnboardPageUiModel
import app.onboarding.OnboardUiState

/**
 * Onboarding screen state: loads the pages from the screen repository and, when the navigation
 * args ask for it, logs the user out first.
 */
internal class OnboardViewModel(
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppInfo,
    private val logoutUseCase: LogoutUseCase,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Starts with no pages and no update message so the UI can render before loading finishes.
     */
    private val mutableState = MutableStateFlow(OnboardUiState(false, emptyList(), null, null))
    val state = mutableState.asStateFlow()

    init {
        // Runs in init rather than onInit, so the logout is launched before the onboarding pages
        // are requested.
        val args = OnboardFragmentArgs.fromSavedStateHandle(savedStateHandle)
        if (args.forceLogout) {
            // The logout runs in its own coroutine, so loading the pages does not wait for it to
            // finish.
            runForceLogoutIfNeeded()
        }
        // Logged once per ViewModel instance, so it is not repeated when the configuration
        // changes.
        analytics.logTutorialBegin()
    }

    override fun onInit() {
        loadData()
    }

    private fun runForceLogoutIfNeeded() {
        launchInViewModelScope("runForceLogoutIfNeeded", true) {
            logoutUseCase.logout()
        }
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            val screens = screenRepository.getOnboardScreens()
            // Only screens and appUpdateMessage are replaced; the other fields keep whatever
            // values the current state holds.
            mutableState.update { template ->
                template.copy(
                    screens = screens.screens.map { mapScreen(it) },
                    appUpdateMessage = appInfo.getRemoteAppUpdateMessage(),
                )
            }
        }
    }

    // Colors arrive as ARGB integers and are converted only when present
    private fun mapScreen(screen: OnboardScreen) = OnboardPageUiModel(
        backgroundImageUrl = screen.multiResImage.url,
        logoUrl = screen.logo.url,
        title = screen.title,
        description = screen.description,
        textColorValue = screen.textColor?.let { ColorValue(argbToColorLong(it)) },
        button1TextColorValue = screen.button1TextColor?.let {
            ColorValue(argbToColorLong(it))
        },
        button1BackgroundColorValue = screen.button1BackgroundColor?.let {
            ColorValue(argbToColorLong(it))
        },
        button2TextColorValue = screen.button2TextColor?.let {
            ColorValue(argbToColorLong(it))
        },
        button2BorderColorValue = screen.button2BorderColor?.let {
            ColorValue(argbToColorLong(it))
        },
    )
}
