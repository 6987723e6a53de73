/*
 * Holds the state for an event list: on creation it fetches events from the screen repository,
 * maps them to EventItemUiModel rows and publishes them through a StateFlow. onEvent is the single
 * entry point for UI actions. Depending on the action it posts a navigation command, opens or
 * closes an event's options panel, subscribes to a push campaign, or hands the event out through
 * one-shot LiveData streams for a snackbar or the calendar.
 */
package com.renneno.ecommerce.ui.modules.elrinia

import app.core.EventLiveData
import app.core.MessageDialogState
import app.event2.EventItemUiModel
import app.elrinia.ui.ActionElriNiaToEventDetails
import app.elrinia.ui.ClearSelectionEvent
import app.elrinia.ui.EventAction
import app.elrinia.ui.EventClick
import app.elrinia.ui.EventOptionsClick
import app.elrinia.ui.EventRemindMeClick
import app.elrinia.ui.EventSaveToCalendarClick
import app.elrinia.ui.ElriNiaUiState
import app.util.toDateRangeStringOrNull
import app.util.getDetailsText
import app.util.parseToComposeColor
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import pl.com.renneno.ecommerce.R
import theme.AppColors

@HiltViewModel
class ElriNiaViewModel @Inject constructor(
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: AppPreferences,
    private val notificationsRepository: NotificationsRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
) : BaseViewModel() {

    /**
     * Every change goes through update with copy, so events and displayOptionsForEvent are always
     * replaced together, never mutated in place.
     */
    private val uiState = MutableStateFlow(
        ElriNiaUiState()
    )
    val uiStateFlow = uiState.asStateFlow()

    val snackbarMessages = EventLiveData<MessageDialogState>()

    /**
     * Carries the event chosen on EventSaveToCalendarClick; the remind-me subscription does not
     * use it.
     */
    val remindMeEvents = EventLiveData<EventItemUiModel>()

    init {
        // Runs once per ViewModel instance.
        launchInViewModelScope("load_data", true) { loadData() }
    }

    private suspend fun loadData() {
        val events = screenRepository.getElriNia()
        // An empty response leaves an empty list; if getElriNia throws, this update is skipped and
        // the previous state stays.
        uiState.update { it.copy(events = events.toEventItems()) }
    }

    /**
     * Null fields fall back to defaults. For example, an event with only a name gets black
     * gradients, a navy background, white text and empty badge and subtitle.
     */
    private fun List<PageContainerEvent>.toEventItems() = this.map {
        EventItemUiModel(
            id = it.id,
            slug = it.slug,
            campaignId = it.campaignId,
            imageUrl = it.image?.url,
            badge = it.badge.orEmpty(),
            gradientColor1 = it.gradientColor1?.parseToComposeColor() ?: AppColors.black,
            gradientColor2 = it.gradientColor2?.parseToComposeColor() ?: AppColors.black,
            backgroundColor = it.background?.parseToComposeColor() ?: AppColors.navy11193E,
            fontColor = it.fontColor?.parseToComposeColor() ?: AppColors.white,
            name = it.name.orEmpty(),
            subtitle = it.subtitle.orEmpty(),
            formattedDate = it.toDateRangeStringOrNull(),
            formattedTime = it.getDetailsText(),
            dateFrom = it.dateFrom,
            dateTo = it.dateTo
        )
    }

    fun onEvent(event: EventAction) {
        when (event) {
            is EventClick -> {
                // Clicks on events without an id post no command.
                when {
                    event.event.id != null -> {
                        postCommand(ActionElriNiaToEventDetails(event.event.id))
                    }
                }
            }
            is EventOptionsClick -> {
                uiState.update { it.copy(displayOptionsForEvent = event.event) }
            }

            ClearSelectionEvent -> {
                uiState.update { it.copy(displayOptionsForEvent = null) }
            }


            is EventRemindMeClick      -> {
                val event = event.event
                // With a blank auth token the click is ignored and the options panel stays open.
                if (preferencesRepository.getAuthToken().isNotBlank()) {
                    if (notificationsRepository.areNotificationsEnabled()) {
                        // The panel is closed only after the subscription call returns, inside
                        // onIconButtonRemindMeClicked.
                        launchInViewModelScope("subscribeToPushCampaign", true) {
                            onIconButtonRemindMeClicked(event)
                        }
                    } else {
                        // With notifications off, show a warning instead of subscribing and close
                        // the panel at once.
                        snackbarMessages.postEvent(
                            MessageDialogState(
                                messageRes = R.string.account_calendar_notifications_disabled_warning,
                                okButtonTextRes = R.string.general_ok
                            )
                        )
                        uiState.update { it.copy(displayOptionsForEvent = null) }
                    }
                }
            }

            is EventSaveToCalendarClick -> {
                // The ViewModel only forwards the event and closes the panel; the observer of
                // remindMeEvents does the calendar work.
                remindMeEvents.postEvent(event.event)
                uiState.update { it.copy(displayOptionsForEvent = null) }
            }
        }
    }

    private suspend fun onIconButtonRemindMeClicked(event: EventItemUiModel) {
        // requireNotNull throws IllegalArgumentException when campaignId is null, and any failure
        // here also skips closing the panel below.
        loyaltyProgramRepository.subscribeToPushCampaign(requireNotNull(event.campaignId))
        uiState.update { it.copy(displayOptionsForEvent = null) }
    }
}
