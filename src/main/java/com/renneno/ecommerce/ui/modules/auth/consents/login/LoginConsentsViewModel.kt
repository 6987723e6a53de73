package com.renneno.ecommerce.ui.modules.auth.consents.login

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import app.auth.consents.ActionLoginConsentsToMainGraph
import app.auth.consents.LoginConsentsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import storage.TempValueRepository
import com.renneno.ecommerce.ui.modules.auth.consents.login.loadData as loadConsents
import com.renneno.ecommerce.ui.modules.auth.consents.login.saveAgreementsAndNavigateNext as saveConsents
import java.time.LocalDate

/**
 * Loads the user's agreements, tracks the toggles, and on save sends only the changes, then
 * updates push registration and marks consents as shown for this user.
 */
class LoginConsentsViewModel(
    internal val storeRepository: StoreRepository,
    internal val analytics: Analytics,
    internal val preferencesRepository: AppPreferences,
    internal val tempValueRepository: TempValueRepository,
    internal val jallaVoHelper: JallaVoHelper,
) : BaseViewModel() {

    /**
     * Keep initial state of consents to compare with saved state
     */
    internal var initialPartnersAgreed = false
    internal var initialNewsletterAgreed = false
    internal var initialPushAgreed = false

    /**
     * The seven flags are positional and all start false until the agreements load.
     */
    internal val mutableState = MutableStateFlow(
        LoginConsentsUiState(false, false, false, false, false, false, false),
    )
    val state: StateFlow<LoginConsentsUiState> = mutableState.asStateFlow()

    /**
     * Loading is set before loadData so the first frame already shows the loading state.
     */
    init {
        mutableState.update { it.copy(isLoading = true) }
        loadData()
    }

    /**
     * Get consents from API to build consents UI
     */
    private fun loadData() {
        // The file beside it (LoadData) is the build's body: agreements' `active`, as the stand-in serves them.
        launchInViewModelScope("load_data", true) { loadConsents() }
    }

    /**
     * Partners, newsletter and push are sent only when they differ from the loaded value.
     * Registration is always sent as agreed while it is visible, whatever its switch shows.
     */
    fun saveAgreementsAndNavigateNext() {
        // A snapshot taken here, so toggles made after tapping save are not part of this request.
        val state = mutableState.value
        val changedAgreements = buildList {
            if (initialPartnersAgreed != state.isPartnersChecked)
                add(Agreement(AgreementScope.PARTNERS, state.isPartnersChecked))
            if (initialNewsletterAgreed != state.isNewsletterChecked)
                add(Agreement(AgreementScope.NEWSLETTER, state.isNewsletterChecked))
            if (initialPushAgreed != state.isNotificationsChecked)
                add(Agreement(AgreementScope.PUSH_NOTIFICATIONS, state.isNotificationsChecked))
            // handle login agreement
            if (state.isRegistrationVisible)
                add(Agreement(AgreementScope.REGISTRATION, true))
        }
        // Loading is shown before the job starts, so the UI blocks while saving.
        mutableState.update { it.copy(isLoading = true) }

        // The file beside it (SaveAgreements) is the build's body: it saves the changes, then marks them shown.
        launchInViewModelScope("save_agreements", true) { saveConsents(changedAgreements) }
    }

    /**
     * Mark agreements shown for the current user and navigate to the main graph
     */
    internal fun markAgreementsShown() {
        // Throws IllegalArgumentException when no user id is stored, and no navigation happens.
        val currentUserId = requireNotNull(preferencesRepository.getUserId()) {
            "User id should not be null at this point"
        }
        // Appends this user, so the consents screen is recorded as shown per user id rather than
        // once per device.
        preferencesRepository.setAgreementShownForUsers(preferencesRepository.getAgreementShownForUsers() + currentUserId)
        postCommand(ActionLoginConsentsToMainGraph())
    }

    /**
     * Update push notifications registration and the date they were disabled
     */
    internal fun updateLastShownDate() {
        // Reads the live state, not the snapshot taken on save. For example, a toggle changed
        // during the request decides registration here.
        if (state.value.isNotificationsChecked) {
            // re-enable push notifications
            preferencesRepository.setDateOfDisablePushNotifications(null)
            jallaVoHelper.registerSubscriber()
        } else {
            // notifications disabled
            preferencesRepository.setDateOfDisablePushNotifications(LocalDate.now())
            jallaVoHelper.unregisterSubscriber()
        }
    }

    /** The screen's events (declared nowhere in the first commit, written from the screen's calls). */
    fun onEvent(event: LoginConsentsEvent) {
        when (event) {
            is SetRegistrationAgreement -> {
                mutableState.update { it.copy(isRegistrationChecked = event.isChecked) }
                updateAllAgreed()
            }
            is SetNotificationsAgreement -> {
                mutableState.update { it.copy(isNotificationsChecked = event.isChecked) }
                saveAgreementsAndNavigateNext()
            }
            SaveClicked -> saveAgreementsAndNavigateNext()
        }
    }

    // push values to state
    fun updateAllAgreed() = mutableState.update {
        // A hidden registration row counts as agreed. For example, with all three switches on and
        // registration hidden, isAllChecked is true.
        val isRegistrationAgreed = if (it.isRegistrationVisible) it.isRegistrationChecked else true
        val isAllAgreed =
            (it.isPartnersChecked && it.isNewsletterChecked && it.isNotificationsChecked && isRegistrationAgreed)
        it.copy(isAllChecked = isAllAgreed)
    }
}
