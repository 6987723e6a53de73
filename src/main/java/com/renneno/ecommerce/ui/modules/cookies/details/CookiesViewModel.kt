/*
 * Holds cookie consent state for the welcome and settings screens. A CookiesState keeps consent
 * values and expanded-section flags per agreement type; each change replaces it with a copy and
 * republishes the matching map to LiveData. A switch change goes from onSwitchChange to
 * updateAgreement, which recomputes SWITCH_ALL, persists values, sends the Facebook CAPI flag when
 * logged in and, in PL or RO, sets AppsFlyer consent. confirm then saves, logs and marks the
 * consents as seen before navigating on. Callers set screenType first, since logging depends on
 * it.
 */
package com.renneno.ecommerce.ui.modules.cookies.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.core.AppsFlyerManager
import app.core.EventLiveData
import app.core.RegionConfig
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import app.cookies2.CookiesState
import extensions.saveBoolean

@HiltViewModel
class CookiesViewModel @Inject constructor(
    val analytics: com.renneno.ecommerce.analytics.Analytics,
    private val accountRepository: com.renneno.ecommerce.data.repositories.AccountRepository,
    private val appsFlyerHelper: AppsFlyerManager,
    val configManager: RegionConfig,
    private val preferencesRepository: AppPreferences
) : BaseViewModel() {

    /**
     * Read once at construction; a later language change does not update it.
     */
    val isPolishLocale: Boolean = preferencesRepository.getAppLanguage() == "pl"

    /**
     * Starts with every consent off; loadInitialAgreements replaces the consent map with stored
     * values.
     */
    private var cookieState = createInitialCookieState()

    val agreementsLiveData: MutableLiveData<Map<CookieAgreementType, Boolean>> =
        MutableLiveData(emptyMap())

    /**
     * Despite its name, carries the expanded-section flags, not the consent values;
     * toggleAgreement updates it.
     */
    val switchStatesLiveData: MutableLiveData<Map<CookieAgreementType, Boolean>> =
        MutableLiveData(emptyMap())


    val navigateNextEvent = EventLiveData<Unit>()

    val loadingProgress = EventLiveData<Boolean>()

    // Exposed view of the loading state for observers
    val loadingState: EventLiveData<Boolean> = loadingProgress

    /**
     * Null until the screen sets it; null and WELCOME both skip the SETTINGS-only logging.
     */
    var screenType: CookieScreenType? = null

    /**
     * expandedSections has no SWITCH_ALL key, so only the four individual types can be toggled.
     */
    private fun createInitialCookieState() = CookiesState(
        expandedSections = linkedMapOf(
            CookieAgreementType.AD_USER_DATA to false,
            CookieAgreementType.AD_PERSONALIZATION_SIGNALS to false,
            CookieAgreementType.FACEBOOK_CAPI to false,
            CookieAgreementType.APPS_FLYER to false
        ),
        cookiesAgreements = linkedMapOf(
            CookieAgreementType.SWITCH_ALL to false,
            CookieAgreementType.AD_USER_DATA to false,
            CookieAgreementType.AD_PERSONALIZATION_SIGNALS to false,
            CookieAgreementType.FACEBOOK_CAPI to false,
            CookieAgreementType.APPS_FLYER to false
        )
    )

    fun confirm() {
        saveAgreementsToPreferences()

        analytics.setScreenInitialConsentsAndLog(screenType)
        preferencesRepository.preferences.saveBoolean(
            "is_user_already_seen_cookies_consents", true)

        navigateNextEvent.setEvent(Unit)

        // The Polish locale pops the cookies destination; otherwise retry runs, which logs again
        // only on the settings screen before deferring to the base class.
        if (isPolishLocale) {
            postCommand(NavigateAction(R.id.action_pop_cookies))
        } else {
            retry()
        }
    }


    /**
     * Example: with all four individual entries on, turning AD_USER_DATA off stores false for it
     * and sets SWITCH_ALL false; turning it back on leaves no entry off, so SWITCH_ALL becomes
     * true. SWITCH_ALL itself sets every key, including itself, to the new value. When the map
     * lacks APPS_FLYER, only three entries decide SWITCH_ALL.
     */
    suspend fun updateAgreement(newState: Boolean, type: CookieAgreementType) {
        val agreements = cookieState.cookiesAgreements.toMutableMap()

        if (type == CookieAgreementType.SWITCH_ALL) {
            agreements.replaceAll { _, _ -> newState }
        } else {
            agreements[type] = newState

            // The "switch all" entry is on only when no individual consent is off
            val individualConsents = agreements.toMutableMap().apply {
                remove(CookieAgreementType.SWITCH_ALL)
            }.toMap().filterNot { it.value }

            agreements[CookieAgreementType.SWITCH_ALL] = individualConsents.isEmpty()
        }

        cookieState = cookieState.copy(cookiesAgreements = agreements)
        agreementsLiveData.value = cookieState.cookiesAgreements

        saveAgreementsToPreferences()
        // Suspends until the server call ends, so callers such as agreeToAllAndNavigateNext reach
        // confirm only afterwards.
        sendToApiFacebookCapiAgreement()

        if (configManager.isPlOrRoLocale()) {
            val isAcceptedApsFyer = agreementsLiveData.value?.get(
                CookieAgreementType.APPS_FLYER
            ) == true
            appsFlyerHelper.setTrackingConsent(isAcceptedApsFyer)
        }
        if (screenType == CookieScreenType.SETTINGS) {
            analytics.setConsentsAndLog()
        }
    }

    override fun retry() {
        if (screenType == CookieScreenType.SETTINGS) {
            analytics.setScreenInitialConsentsAndLog(screenType)
        }
        super.retry()
    }

    /**
     * APPS_FLYER is loaded only in PL or RO; SWITCH_ALL is true only when every loaded value is
     * true, for example three stored true values outside PL or RO give true. Expanded flags are
     * republished unchanged.
     */
    fun loadInitialAgreements() {
        val initialAgreements = mutableMapOf(
            CookieAgreementType.AD_USER_DATA to preferencesRepository.preferences.getBoolean("is_cookies_ad_user_data", false),
            CookieAgreementType.AD_PERSONALIZATION_SIGNALS to preferencesRepository.preferences.getBoolean("is_cookies_ad_personalization_signals", false),
            CookieAgreementType.FACEBOOK_CAPI to (preferencesRepository.getFacebookCapiAccepted() == true)
        ).apply {
            if (configManager.isPlOrRoLocale()) {
                put(CookieAgreementType.APPS_FLYER, preferencesRepository.preferences.getBoolean("is_agree_apps_flyer", false))
            }
        }

        val isAllAgreed = initialAgreements.values.all { it }
        initialAgreements[CookieAgreementType.SWITCH_ALL] = isAllAgreed

        cookieState = cookieState.copy(cookiesAgreements = initialAgreements)

        agreementsLiveData.value = cookieState.cookiesAgreements
        switchStatesLiveData.value = cookieState.expandedSections
    }

    fun toggleAgreement(
        agreementType: CookieAgreementType
    ) {
        val updatedMap = cookieState.expandedSections.toMutableMap().apply {
            // The type must be a key of expandedSections, or the !! throws.
            this[agreementType] = !this[agreementType]!!
        }
        cookieState = cookieState.copy(expandedSections = updatedMap)
        switchStatesLiveData.value = cookieState.expandedSections
    }

    private suspend fun sendToApiFacebookCapiAgreement() {
        if (preferencesRepository.getAuthToken().isBlank()) {
            return
        }
        // Loading is cleared after the call whether it succeeds or an exception goes to
        // handleError.
        loadingProgress.setEvent(true)
        val currentState = agreementsLiveData.value?.get(CookieAgreementType.FACEBOOK_CAPI) == true
        try {
            accountRepository.sendFacebookCapiAgreement(currentState)
        } catch (e: Exception) {
            handleError(e)
        }
        loadingProgress.setEvent(false)
    }

    /**
     * Only AD_USER_DATA, AD_PERSONALIZATION_SIGNALS and FACEBOOK_CAPI are written; FACEBOOK_CAPI
     * is written through an editor taken directly from the preferences.
     */
    private fun saveAgreementsToPreferences() {
        for ((key, value) in cookieState.cookiesAgreements) {
            when (key) {
                CookieAgreementType.AD_USER_DATA -> preferencesRepository.preferences.saveBoolean(
                    "is_cookies_ad_user_data", value
                )

                CookieAgreementType.AD_PERSONALIZATION_SIGNALS -> preferencesRepository.preferences.saveBoolean(
                    "is_cookies_ad_personalization_signals", value
                )

                CookieAgreementType.FACEBOOK_CAPI -> {
                    val editor = preferencesRepository.preferences.edit()
                    editor.putBoolean("is_facebook_capi_accepted", value == true)
                    editor.apply()
                }

                // APPS_FLYER and SWITCH_ALL (and the types the map never holds) are not persisted here.
                else -> { }
            }
        }
    }


    /**
     * Each change starts its own coroutine in viewModelScope, so it is cancelled when the view
     * model is cleared.
     */
    fun onSwitchChange(
        isChecked: Boolean,
        cookieAgreementType: CookieAgreementType,
    ) = viewModelScope.launch {
        updateAgreement(
            isChecked,
            cookieAgreementType,
        )
    }

    /**
     * SWITCH_ALL false turns every entry off; confirm runs after that update, including its server
     * call, completes.
     */
    fun rejectAllAndNavigateNext() = viewModelScope.launch {
        updateAgreement(false, CookieAgreementType.SWITCH_ALL)
        confirm()
    }

    fun agreeToAllAndNavigateNext() = viewModelScope.launch {
        updateAgreement(true, CookieAgreementType.SWITCH_ALL)
        confirm()
    }

    /** The settings screen's back (declared nowhere): logs the consents as retry does there, and leaves by the screen's pop. */
    fun onBackClick() {
        retry()
        navigateBack()
    }

    /** A link of the settings screen's description (declared nowhere): the privacy policy, as the details screen's link. */
    fun openCookiePolicy() = postCommand(app.cookies3.ActionToPrivacyPolicy())

    /**
     * Re-applies the current APPS_FLYER and FACEBOOK_CAPI values unchanged, so their side effects
     * (persisting, the server call, AppsFlyer consent) run once more before confirm.
     */
    fun agreeToSelectedAndNavigateNext() = viewModelScope.launch {
        val appsFlyerShouldCollect = agreementsLiveData.value?.get(CookieAgreementType.APPS_FLYER) == true
        val facebookShouldCollect = agreementsLiveData.value?.get(CookieAgreementType.FACEBOOK_CAPI) == true

        if (configManager.isPlOrRoLocale()) {
            updateAgreement(appsFlyerShouldCollect, CookieAgreementType.APPS_FLYER)
        }
        updateAgreement(facebookShouldCollect, CookieAgreementType.FACEBOOK_CAPI)
        confirm()
    }
}
