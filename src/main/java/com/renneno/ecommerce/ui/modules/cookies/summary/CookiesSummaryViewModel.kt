/*
 * Holds the user's cookie consent choices and saves them when the user leaves the summary screen.
 * Clicks from the screen either post navigation commands or call navigateToNext. navigateToNext
 * writes the choices to preferences and, for logged-in users, sends the Facebook CAPI choice to
 * the account API while uiState shows loading. It then sets AppsFlyer tracking consent in some
 * locales, logs the consents, marks consent as given, posts an event and navigates back.
 */
package com.renneno.ecommerce.ui.modules.cookies.summary

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_PERSONALIZATION_SIGNALS as AD_PERSONALIZATION
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_USER_DATA
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.APPS_FLYER
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.FACEBOOK_CAPI
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.SWITCH_ALL
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import app.ui.splash.ActionToCookiesDetails
import app.cookies3.ActionToPrivacyPolicy
import app.cookies3.CookiesSummaryUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.core.AppsFlyerManager as AppsFlyerHelper
import app.core.RegionConfig as ConfigManager
import app.core.EventLiveData

class CookiesSummaryViewModel(
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
    private val appsFlyerHelper: AppsFlyerHelper,
    private val configManager: ConfigManager,
    private val preferencesRepository: AppPreferences,
) : BaseViewModel() {
    /**
     * The same screen type is used for the visit log in init and for the consent log in
     * navigateToNext.
     */
    private val screenType = CookieScreenType.WELCOME

    private val uiStateFlow =
        MutableStateFlow(
            CookiesSummaryUiState(
                false,
            ),
        )
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Every value starts false, so Next alone saves all three preference flags as false; AcceptAll
     * replaces the map with an all-true copy first.
     */
    var agreements =
        mapOf(
            SWITCH_ALL to false,
            AD_USER_DATA to false,
            AD_PERSONALIZATION to false,
            FACEBOOK_CAPI to false,
            APPS_FLYER to false,
        )

    /**
     * Posts Unit after consent is saved; the fragment observes it.
     */
    val events = EventLiveData<Unit>()

    init {
        analytics.logVisitOnConsentModeView(screenType)
    }

    fun onEvent(event: CookiesSummaryEvent) {
        when (event) {
            CookiesSummaryEvent.OpenPrivacyPolicy -> postCommand(ActionToPrivacyPolicy())
            CookiesSummaryEvent.Next -> navigateToNext()
            CookiesSummaryEvent.AcceptAll -> {
                // mapValues keeps the same keys, so SWITCH_ALL and APPS_FLYER also become true.
                agreements = agreements.mapValues { true }
                navigateToNext()
            }
            CookiesSummaryEvent.OpenDetails -> postCommand(ActionToCookiesDetails())
        }
    }

    fun navigateToNext() {
        launchInViewModelScope("navigate_to_next", true) {
            // Only three types are written to preferences here; APPS_FLYER is read after the loop.
            agreements.forEach { (agreementType, isChecked) ->
                when (agreementType) {
                    SWITCH_ALL -> {
                        // do nothing
                    }
                    AD_USER_DATA -> preferencesRepository.isCookieAdUserData = isChecked
                    AD_PERSONALIZATION -> preferencesRepository.isCookieAdPersonalizationSignals = isChecked
                    FACEBOOK_CAPI -> preferencesRepository.isFacebookCapiAccepted = isChecked
                    APPS_FLYER -> {
                        // do nothing
                    }
                    else -> {
                        // the map holds none of the other types
                    }
                }
            }
            // Called after the preferences writes and suspends until the API call returns or
            // fails.
            sendToApiFacebookCapiAgreement()
            // Outside these locales, AppsFlyer tracking consent is left untouched. With the
            // default map, Next here calls setTrackingConsent(false).
            if (configManager.isPlOrRoLocale()) {
                val isTrackingConsent = agreements[APPS_FLYER] == true
                appsFlyerHelper.setTrackingConsent(isTrackingConsent)
            }
            analytics.setScreenInitialConsentsAndLog(screenType)
            // Set only after the steps above have run inside the launched block.
            preferencesRepository.isCookieConsent = true
            events.postEvent(Unit)
            navigateBack()
        }
    }

    private suspend fun sendToApiFacebookCapiAgreement() {
        // With a blank token, the method returns at once: there is no loading state and no API
        // call.
        if (preferencesRepository.getAuthToken().isBlank()) return
        // Comparing with == true turns a missing key into false.
        val isCapiAccepted = agreements[FACEBOOK_CAPI] == true
        // Shows the spinner on the screen for the length of the API call.
        uiStateFlow.update {
            CookiesSummaryUiState(true)
        }
        try {
            accountRepository.sendFacebookCapiAgreement(isCapiAccepted)
        } catch (e: Exception) {
            // A failure is passed to handleCoroutineException instead of leaving this method here.
            handleCoroutineException(e)
        }
        // Clears the spinner after the call, whether it returned or its exception was caught
        // above.
        uiStateFlow.update {
            CookiesSummaryUiState(false)
        }
    }
}
