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
import preferences.TempValueRepository
import java.time.LocalDate

/**
 * Loads the user's agreements, tracks the toggles, and on save sends only the changes, then
 * updates push registration and marks consents as shown for this user.
 */
class LoginConsentsViewModel(
    private val storeRepository: StoreRepository,
    private val analytics: Analytics,
    private val preferencesRepository: AppPreferences,
    private val tempValueRepository: TempValueRepository,
    private val jallaVoHelper: JallaVoHelper,
) : BaseViewModel() {

    /**
     * Keep initial state of consents to compare with saved state
     */
    private var initialPartnersAgreed = false
    private var initialNewsletterAgreed = false
    private var initialPushAgreed = false

    /**
     * The seven flags are positional and all start false until the agreements load.
     */
    private val mutableState = MutableStateFlow(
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
        launchJob("load_data", true) {
            val consents = storeRepository.getAgreements()
            // keep initial values to detect changed agreements on save
            initialPartnersAgreed = consents.find { it.scope == AgreementScope.PARTNERS }?.agreed ?: false
            initialNewsletterAgreed = consents.find { it.scope == AgreementScope.NEWSLETTER }?.agreed ?: false
            initialPushAgreed = consents.find { it.scope == AgreementScope.PUSH_NOTIFICATIONS }?.agreed ?: false
            mutableState.update {
                it.copy(
                    isLoading = false,
                    isPartnersChecked = initialPartnersAgreed,
                    isNewsletterChecked = initialNewsletterAgreed,
                    isNotificationsChecked = initialPushAgreed,
                    isRegistrationChecked =
                        consents.find { consent -> consent.scope == AgreementScope.REGISTRATION }?.agreed ?: false,
                )
            }
        }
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

        launchJob("save_agreements", true) {
            // Update agreements
            storeRepository.updateAggregations(changedAgreements)

            // Runs only after updateAggregations returns, so push registration follows a completed
            // save.
            updateLastShownDate()

            tempValueRepository.updateMessage { it.copy(isPresented = false) }

            // Last step. Navigation happens only after the save and the preference updates have
            // run.
            markAgreementsShown()
        }
    }

    /**
     * Mark agreements shown for the current user and navigate to the main graph
     */
    private fun markAgreementsShown() {
        // Throws IllegalArgumentException when no user id is stored, and no navigation happens.
        val currentUserId = requireNotNull(preferencesRepository.getUserId()) {
            "User id should not be null at this point"
        }
        // Appends this user, so the consents screen is recorded as shown per user id rather than
        // once per device.
        preferencesRepository.agreementShownForUsers = preferencesRepository.agreementShownForUsers + currentUserId
        postCommand(ActionLoginConsentsToMainGraph())
    }

    /**
     * Update push notifications registration and the date they were disabled
     */
    private fun updateLastShownDate() {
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
