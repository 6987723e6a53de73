/*
 * Supplies the onboarding screen. It fetches the onboard screens from the repository, maps each
 * one to a page UI model and publishes the pages, along with the remote app-update message,
 * through a state flow. When the view model is created, it reads the navigation arguments, starts
 * a logout in the view-model scope if forceLogout is set, and logs the tutorial start. onInit
 * starts the load. Choosing to continue as a guest stores a preference flag and posts a navigation
 * command to the main graph.
 */
package com.renneno.ecommerce.ui.modules.onboard

import androidx.lifecycle.SavedStateHandle
import core.AppInfo
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.OnboardScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import androidx.compose.ui.graphics.Color
import androidx.core.content.edit
import app.onboarding.ActionToMainGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.onboarding.OnboardPageUiModel
import app.onboarding.OnboardUiState

class OnboardViewModel(
    val screenRepository: ScreenRepository,
    val preferencesRepository: AppPreferences,
    private val appInfo: AppInfo,
    private val logoutUseCase: LogoutUseCase,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Starts with no content. loadData copies in only pages and appUpdateMessage, so every other
     * field keeps these initial values.
     */
    val mutableState = MutableStateFlow(OnboardUiState(false, emptyList(), null, null))
    val state = mutableState.asStateFlow()

    init {
        val args = OnboardFragmentArgs.fromSavedStateHandle(savedStateHandle)
        if (args.forceLogout) {
            // The logout is only launched here, and creating the view model does not wait for it
            // to finish.
            runForceLogoutIfNeeded()
        }
        // Logged every time the view model is created, including when forceLogout triggers a
        // logout.
        analytics.logTutorialBegin()
    }

    override fun onInit() {
        loadData()
    }

    /**
     * The user goes on as a guest: remembered, so the splash opens the main graph from now on, and the main graph opens.
     */
    fun navigateToMainGraph() {
        preferencesRepository.preferences.edit { putBoolean("continue_as_guest", true) }
        postCommand(ActionToMainGraph())
    }

    private fun runForceLogoutIfNeeded() {
        launchInViewModelScope("runForceLogoutIfNeeded", true) {
            logoutUseCase()
        }
    }

    fun loadData() {
        launchInViewModelScope("loadData", true) {
            val screens = screenRepository.getOnboardScreens()
            // update applies the copy atomically, and each call replaces the whole page list with
            // the newly fetched one.
            mutableState.update { template ->
                template.copy(
                    pages = screens.map { mapScreen(it) },
                    appUpdateMessage = appInfo.getRemoteAppUpdateMessage(),
                )
            }
        }
    }

    // Colors arrive as ARGB integers and are converted only when present
    private fun mapScreen(screen: OnboardScreen) = OnboardPageUiModel(
        backgroundImageUrl = screen.multiResImage.url,
        logoUrl = screen.logo4f.url,
        title = screen.title,
        description = screen.description,
        textColor = screen.textColor?.let { Color(it) },
        signUpButtonTextColor = screen.button1TextColor?.let {
            Color(it)
        },
        signUpButtonBackgroundColor = screen.button1BackgroundColor?.let {
            Color(it)
        },
        loginButtonTextColor = screen.button2TextColor?.let {
            Color(it)
        },
        loginButtonBorderColor = screen.button2BorderColor?.let {
            Color(it)
        },
    )
}
