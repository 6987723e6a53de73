/*
 * Decides whether the registration consent screen is needed and saves the user's choice. On
 * creation it fetches agreements, and if the registration agreement is already active it navigates
 * on at once. Otherwise the screen stays, and onConfirmClick stores consentChecked as the
 * registration agreement. Both paths use the isSkipToCard argument to pick the next destination,
 * set the loading flag around the repository call, and pass failures to handleError.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.registration

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import norrerel.ActionAgreementPrivacyToLoginConsents
import norrerel.ActionAgreementPrivacyToMain
import norrerel.AgreementPrivacyFragmentArgs

@HiltViewModel
class AgreementPrivacyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * These are navigation arguments read from saved state; isSkipToCard chooses between the main
     * screen and the login consents screen.
     */
    private val args = AgreementPrivacyFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val loading = MutableStateFlow(false)
    /**
     * Read-only view of the loading flag for the layout; only this class changes the value.
     */
    val readonlyLoading = loading.asStateFlow()

    /**
     * Public and mutable so the UI can set it; its value is read when confirm is clicked.
     */
    val consentChecked = MutableStateFlow(false)

    init {
        loadData()
    }

    override fun onInit() {
        loadData()
    }

    private fun loadData() {
        loading.update { true }
        launchInViewModelScope(
            tag = "load_data",
        ) {
            try {
                val agreements = storeRepository.getAgreements()
                val registrationAgreement =
                    agreements.firstOrNull { it.scope == AgreementScope.REGISTRATION }
                // A missing agreement counts as not accepted, because a null active value does not
                // equal true.
                val isRegistrationAgreementAccepted = registrationAgreement?.active == true
                // An already accepted registration agreement skips this screen
                if (isRegistrationAgreementAccepted) {
                    if (args.isSkipToCard) {
                        postCommand(ActionAgreementPrivacyToMain())
                    } else {
                        postCommand(ActionAgreementPrivacyToLoginConsents())
                    }
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // Runs after both success and failure, so the loading flag is cleared even after
                // an error.
                loading.update { false }
            }
        }
    }

    fun onConfirmClick() {
        // Sends the checkbox state unchanged, so an unchecked box saves active as false and still
        // navigates on.
        val consent = Agreement(
            scope = AgreementScope.REGISTRATION,
            active = consentChecked.value,
        )
        launchInViewModelScope(
            tag = "save_new_agreement_state",
        ) {
            loading.update { true }
            try {
                storeRepository.saveAgreements(listOf(consent))
                if (args.isSkipToCard) {
                    postCommand(ActionAgreementPrivacyToMain())
                } else {
                    postCommand(ActionAgreementPrivacyToLoginConsents())
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                loading.update { false }
            }
        }
    }
}
