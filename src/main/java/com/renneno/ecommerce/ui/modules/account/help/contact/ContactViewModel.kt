/*
 * Backs the contact form screen: it keeps every field in one ContactUiState flow, loads topics and
 * phone prefixes at start, and submits the form through ContactRepository. The UI sends
 * ContactEvent values to onEvent to change single fields or attach files, and each attachment is
 * checked again by validateFiles. A submit goes through onActionButtonClick, which guards the
 * topic and phone before submitForm. A successful send fires counter, posts the navigation command
 * and, if one was loaded, a survey command from the cached feedbackForm.
 */
package com.renneno.ecommerce.ui.modules.account.help.contact

import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.ContactRepository
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.FileRepository
import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.account.contact.ActionContactToHelp
import app.account.contact.AllowedFileTypes
import app.account.contact.AttachedFile
import app.account.contact.ContactEvent
import app.account.contact.ContactUiState
import app.account.contact.OnFilesSelected
import app.account.contact.OnEmailChange
import app.account.contact.OnMessageChange
import app.account.contact.OnOrderNumberChange
import app.account.contact.OnPhoneNumberChange
import app.account.contact.OnPrefixChange
import app.account.contact.OnTermsAcceptedChange
import app.account.contact.OnTopicChange
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.core.EventLiveData
import phonecodes.GetPhoneCodesUseCase
import phonevalidation.IsPhoneNumberValidUseCase
import adapters.GetPrefixFromPhoneNumberUseCase
import core.AppInfo
import timber.log.Timber
import pl.com.renneno.ecommerce.R
import strings.concat
import feedback.feedbackModel

/**
 * Every change to the screen goes through uiState.update, so each change is applied to the latest
 * state rather than an older snapshot.
 */
@HiltViewModel
class ContactViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val fileRepository: FileRepository,
    val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val appInfo: AppInfo,
    private val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    private val feedbackFormRepository: FeedbackFormRepository,
) : BaseViewModel(), ContactActionHandler {

    /**
     * The constructor arguments are positional, so their order must match ContactUiState's
     * parameter list.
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
            null,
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
    /**
     * Read-only view of uiState for collectors.
     */
    val uiStateFlow: StateFlow<ContactUiState> = uiState.asStateFlow()
    /**
     * Written by the preloadDorneVo coroutine and read in submitForm, so its value depends on
     * whether that request finished before a successful submit.
     */
    private var feedbackForm: FeedbackForm? = null

    /**
     * Fired once for each successful submission, before any command is posted.
     */
    val counter = EventLiveData<Unit>()
    val counterRef = counter

    /**
     * Both loaders run in their own coroutines, so wrapLiveData is set up before either of them
     * has written to the state.
     */
    init {
        val userEmail = preferencesRepository.getUserEmail()
        if (userEmail.isNotEmpty()) {
            // Prefill the first form field with the saved user e-mail
            uiState.update { it.copy(userEmail) }
        }
        preloadDorneVo()
        loadInitialData()
        // The flow is created with isTopicsLoading set, and the LiveData starts from the same state.
        wrapLiveData(uiState, uiState.value)
    }

    override fun onEvent(event: ContactEvent) {
        when (event) {
            is OnEmailChange -> uiState.update { it.copy(email = event.value) }
            is OnTopicChange -> uiState.update { it.copy(selectedTopic = event.value) }
            is OnPrefixChange -> uiState.update { it.copy(selectedPrefix = event.prefix) }
            is OnPhoneNumberChange -> uiState.update { it.copy(phoneNumber = event.value) }
            is OnOrderNumberChange -> uiState.update { it.copy(orderNumber = event.value) }
            is OnMessageChange -> uiState.update { it.copy(message = event.value) }
            is OnTermsAcceptedChange -> uiState.update { it.copy(isTermsAccepted = event.isAccepted) }
            is OnFilesSelected -> launchInViewModelScope("handleFilesSelection", true) {
                val currentFiles = uiState.value.attachedFiles
                // Only URIs not already attached pass; a URI picked again is dropped instead of
                // being added twice.
                val newUris = event.uris.filter { uri -> currentFiles.none { it.uri == uri } }

                // The cap counts files already attached. With 3 attached and 3 new the total is 6,
                // so the whole selection is ignored and nothing is added; with 2 attached and 3
                // new the total is 5 and all three are added.
                if (newUris.size + currentFiles.size > 5) {
                    return@launchInViewModelScope
                }

                val newFiles = newUris.map { uri ->
                    AttachedFile(
                        uri = uri,
                        name = fileRepository.getFileName(uri).orEmpty(),
                    )
                }

                val updatedList = currentFiles + newFiles

                uiState.update {
                    it.copy(attachedFiles = updatedList)
                }

                // The whole list is checked again, not just the new files, so fileError always
                // reflects every attachment.
                validateFiles(updatedList)
            }
        }
    }

    /**
     * Checks run in order and only the first failing one shows a message: a missing topic wins
     * over a blank phone number.
     */
    override fun onActionButtonClick() {
        val state = uiState.value

        when {
            state.selectedTopic.isNullOrEmpty() -> {
                showMessage(R.string.account_contact_topic_not_selected)
            }

            state.phoneNumber.isBlank() -> {
                showMessage(R.string.product_contact_failure_message)
            }

            else -> {
                submitForm()
            }
        }
    }

    private fun preloadDorneVo() {
        launchInViewModelScope("preload_nps_survey", true) {
            // The form is fetched once and kept; if it is still null when a submission succeeds,
            // no survey is shown.
            // Stays null until the request completes, so readers must handle a missing survey.
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }

    private fun loadInitialData() {
        launchInViewModelScope("loadInitialData", true) {
            // Set again here because loadInitialData may run after the state was already changed.
            uiState.update { it.copy(isTopicsLoading = true) }
            runCatching {
                val phoneCodes = getPhoneCodesUseCase()
                // Written before topics are fetched, so phone codes stay in the state even if a
                // later call fails.
                uiState.update { it.copy(phoneCodes = phoneCodes) }
                val topics = contactRepository.getContactTopics()
                val countries = storeRepository.getCountries().map { it.id }
                val groupedCodes = getPhoneCodesUseCase(countries)
                // Country ids map to prefixes; several countries can share one, so the values are
                // sorted and then made distinct for the picker.
                val prefixes = groupedCodes.values.sorted().distinct()

                // Finds the store entry whose language equals the app language and uses its
                // uppercased country code, for example "pl" becomes "PL"; with no match it is "".
                val currentCountryCode = appInfo.languagesUsedByStores.find {
                    it.languageCode == preferencesRepository.getAppLanguage()
                }?.countryCode?.uppercase() ?: ""

                // Falls back to the lowest sorted prefix, and to "" when there are no prefixes at
                // all.
                val prefixForSelectedPhoneCountry = groupedCodes[currentCountryCode]
                    ?: prefixes.firstOrNull().orEmpty()

                uiState.update {
                    it.copy(
                        topics = topics,
                        isTopicsLoading = false,
                        prefixes = prefixes,
                        selectedPrefix = prefixForSelectedPhoneCountry,
                        currentCountryCode = currentCountryCode,
                    )
                }
            }.onFailure { ex ->
                if (ex is CancellationException) {
                    // runCatching also catches cancellation; this rethrows it when the coroutine
                    // has been cancelled, so a cancelled load is not logged as an error.
                    currentCoroutineContext().ensureActive()
                }
                Timber.e(ex)
                // Only the loading flag is cleared; topics and prefixes keep their previous
                // values.
                uiState.update {
                    it.copy(
                        isTopicsLoading = false,
                    )
                }
            }
        }
    }

    fun submitForm() {
        launchInViewModelScope("contactRequest") {
            uiState.update { it.copy(isLoading = true) }
            // Read after the loading flag is set, so this snapshot already has isLoading true.
            val state = uiState.value
            val combinedNumber = state.selectedPrefix concat state.phoneNumber
            val parsedPhoneNumber = with(getPrefixFromPhoneNumberUseCase) {
                PhoneNumber(
                    combinedNumber,
                    state.selectedPrefix,
                    state.currentCountryCode,
                )
            }
            // The "+" is stripped only from the first part. If first is "+48" and second is
            // "600100200", the result is "48600100200".
            val phoneWithoutPlus = parsedPhoneNumber.first.removePrefix("+") concat
                    parsedPhoneNumber.second
            val isSuccess =
                contactRepository.submitContactForm(
                    email = state.email,
                    subject = state.selectedTopic,
                    message = state.message,
                    orderNumber = state.orderNumber,
                    phoneNumber = if (state.phoneNumber.isBlank()) {
                        // A blank number is sent as null, even though the whole number was parsed
                        // above.
                        null
                    } else {
                        phoneWithoutPlus
                    },
                    attachedFiles = state.attachedFiles,
                )

            // The navigation command is always posted before the optional survey command.
            if (isSuccess) {
                counter.setEvent(Unit)
                postCommand(ActionContactToHelp())
                // Without a preloaded feedback form no survey command is posted, and isLoading is
                // still reset at the end. The ActionContactToHelp command has already been posted
                // by then.
                feedbackForm?.feedbackModel(DorneVoSource.HELP_FORM_SUBMITTED)?.let {
                    postCommand(it)
                }
            } else {
                showMessage(R.string.account_contact_failure_message)
            }

            // Runs after both outcomes, so the loading flag is cleared whether the request
            // succeeded or failed.
            uiState.update { it.copy(isLoading = false) }
        }
    }

    fun validateFiles(files: List<AttachedFile>) {
        launchInViewModelScope("validateFiles", true) {
            var error: Int? = null

            var totalSize = 0L

            // The loop stops at the first file with a wrong extension or an unreadable size, so
            // only one error is reported.
            for (file in files) {
                val extension = fileRepository.getFileExtension(file.uri)

                if (extension == null || extension !in AllowedFileTypes.EXTENSIONS) {
                    error = R.string.account_contact_file_type_error
                    break
                }

                // A failure while reading the size is turned into null and handled like a missing
                // size.
                val size = runCatching {
                    fileRepository.getFileSize(file.uri)
                }.getOrNull()

                if (size == null) {
                    error = R.string.account_error_cannot_read_file
                    break
                }

                totalSize += size
            }

            // The size limit is checked only when every file passed. Sizes of 3_000_000 and
            // 2_500_000 add up to 5_500_000, which is over 5_000_000 and sets the too-large error.
            if (error == null && totalSize > 5_000_000) {
                error = R.string.account_error_image_too_large
            }

            // Also writes null when everything passes, which clears an earlier error.
            uiState.update {
                it.copy(fileError = error)
            }
        }
    }
}
