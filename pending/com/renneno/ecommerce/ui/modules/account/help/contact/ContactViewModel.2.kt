package com.renneno.ecommerce.ui.modules.account.help.contact

import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.ContactRepository
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.AppConfig
import app.core.EventLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.dispatch4.IsPhoneNumberValidUseCase
import adapters.GetPrefixFromPhoneNumberUseCase
import pd.GetPhoneCodesUseCase
import app.cart5.AppPreferences
import app.account.contact.ContactUiState

/**
 * Holds the contact form state and preloads phone codes and the NPS survey when created.
 */
class ContactViewModel(
    val contactRepository: ContactRepository,
    val fileRepository: FileRepository,
    val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    val storeRepository: StoreRepository,
    val preferencesRepository: AppPreferences,
    val appInfo: AppConfig,
    val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    val feedbackFormRepository: FeedbackFormRepository,
) : BaseViewModel() {

    var feedbackForm: FeedbackForm? = null

    /**
     * The constructor arguments are positional, so the order must match ContactUiState's
     * parameters; the first string is the field the saved e-mail fills.
     */
    val uiState = MutableStateFlow(
        ContactUiState(
            "",
            "",
            "",
            "",
            "",
            false,
            emptyList(),
            true,
            emptyList(),
            false,
            "",
            emptyList(),
            "",
            null,
            null,
            null,
            null,
            null,
            null,
        )
    )
    val uiStateFlow: StateFlow<ContactUiState> = uiState.asStateFlow()
    /**
     * counterRef is the same object as counter, not a copy.
     */
    val counter = EventLiveData(0)
    val counterRef = counter

    init {
        val userEmail = preferencesRepository.getUserEmail()
        // An empty saved e-mail leaves the first field blank instead of overwriting it with "".
        if (userEmail.isNotEmpty()) {
            // Prefill the first form field with the saved user e-mail
            uiState.update { it.copy(userEmail) }
        }
        // Both loads start from init and run independently; either may finish first.
        loadInitialData()
        preloadDorneVo()
    }

    private fun loadInitialData() {
        launchInViewModelScope("loadInitialData", true) {
            val phoneCodes = getPhoneCodesUseCase()
            // Only phoneCodes is replaced, so edits made while the codes load are kept.
            uiState.update { it.copy(phoneCodes = phoneCodes) }
        }
    }

    private fun preloadDorneVo() {
        launchInViewModelScope("preload_nps_survey", true) {
            // Stays null until the request completes, so readers must handle a missing survey.
            feedbackForm = feedbackFormRepository.getDorneVo()
        }
    }
}
