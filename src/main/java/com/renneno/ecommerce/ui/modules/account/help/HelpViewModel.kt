/*
 * Holds the help screen's state and turns its UI events into navigation. The initial state takes
 * the phone-contact and chat flags from the app language. init then starts two coroutines: one
 * fetches FAQ categories and the FAQ app config in parallel and writes both into state, and the
 * other preloads the current feedback form. onEvent either signals back navigation on eventChannel
 * or posts a command, and the feedback command needs the preloaded form.
 */
package com.renneno.ecommerce.ui.modules.account.help

import app.core.RegionConfig
import app.navigation7.ActionGlobalToDorneVoFragment as feedbackModel
import app.cart5.ResponseFieldExtractor.Companion.FAQS
import app.help.navigation.ActionHelpToContact
import app.help.navigation.ActionHelpToFaq
import app.help.navigation.ActionHelpToPriledex
import app.help.navigation.FaqCategoryClicked
import com.renneno.ecommerce.data.api.models.FaqCategory
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import app.help.navigation.HelpNavigationEvent as HelpEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class HelpViewModel(
    private val screenRepository: ScreenRepository,
    private val feedbackFormRepository: FeedbackFormRepository,
    configManager: RegionConfig,
) : BaseViewModel() {

    /**
     * Phone contact is on for any app language other than "hr". Chat is on only for the five
     * listed languages.
     */
    private val state = MutableStateFlow(
        HelpUiState(
            isLoading = false,
            faqCategories = emptyList(),
            isPhoneContactAvailable = configManager.preferences.getAppLanguage() != "hr",
            isChatAvailable = configManager.preferences.getAppLanguage() in
                    listOf("pl", "ro", "uk", "lt", "lv"),
            contactDescription = null,
        ),
    )
    val uiState = state.asStateFlow()

    /**
     * This is a rendezvous channel, and receiveAsFlow delivers each signal to only one collector.
     */
    private val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    val actionFlow = Channel<Unit>().receiveAsFlow()

    private var feedbackForm: FeedbackForm? = null

    init {
        // Setting loading before launching means the flag is already true for early collectors.
        // The finally block clears it whatever the outcome.
        state.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData") {
            try {
                // Inside coroutineScope, a failure in either async cancels the other and rethrows
                // to the catch, so no partial result is written.
                coroutineScope {
                    val faqCategoriesAsync = async {
                        // Categories with no children are dropped. For example, three categories
                        // where one has no children give two rows. question becomes the title.
                        screenRepository.apiService
                            .getFaqs()
                            .map(FAQS)
                            .await()
                            .let { it as List<FaqCategory> }
                            .filter { it.children.isNotEmpty() }
                            .map {
                                FaqCategoryUiModel(
                                    id = it.id,
                                    title = it.question,
                                    iconUrl = it.icon?.url,
                                )
                            }
                    }
                    val contactButtonAsync = async {
                        screenRepository.getFaqAppConfig()
                    }

                    val faqCategories = faqCategoriesAsync.await()
                    val contactButton = contactButtonAsync.await()

                    // Both results are written in one update, so the list and the description
                    // appear together.
                    state.update {
                        it.copy(
                            faqCategories = faqCategories,
                            contactDescription = contactButton?.text,
                        )
                    }
                }
            } catch (e: Exception) {
                // On failure, the state keeps its empty list and null description.
                handleCoroutineException(e)
            } finally {
                state.update { it.copy(isLoading = false) }
            }
        }
        launchInViewModelScope("preload_nps_survey") {
            // This runs separately from the FAQ load. feedbackForm stays null until this call
            // returns.
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }

    fun onEvent(event: HelpEvent) {
        when (event) {
            NavigateBack -> sendNavigateBack()
            ContactUs -> postCommand(ActionHelpToContact())
            PriledexChat -> postCommand(ActionHelpToPriledex())
            is FaqCategoryClicked ->
                postCommand(ActionHelpToFaq(event.categoryId))

            is FeedbackRequested -> {
                retry()
                // The feedback command is posted only when the preload has already produced a
                // form.
                feedbackForm?.let { feedbackForm ->
                    postCommand(
                        feedbackModel(feedbackForm, DorneVoSource.HELP_EXIT),
                    )
                }
            }
        }
    }

    private fun sendNavigateBack() {
        eventChannel.trySend(Unit)
    }
}
