package com.renneno.ecommerce.ui.modules.elrinia

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fourfeventsui.EventReminderBottomSheet
import app.elrinia.ui.ElriNiaUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElriNiaContent(
    state: ElriNiaUiState,
    onEvent: (ElriNiaEvent) -> Unit
) {
    // Passing the same scrollBehavior to the top bar and the list lets the bar react to the list's
    // scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        topBar = {
            ElriNiaTopBar(scrollBehavior = scrollBehavior)
        },
        content = { paddingValues ->
            ElriNiaList(
                state = state,
                onEvent = onEvent,
                scrollBehavior = scrollBehavior,
                paddingValues = paddingValues
            )
        }
    )
}

@Composable
fun ElriNiaScreen(viewModel: ElriNiaViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // can lag until the screen is started again.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    ElriNiaContent(
        state = state,
        onEvent = viewModel::onEvent
    )
    // Copied to a local val so the null check smart-casts and the callbacks capture the event
    // shown when the sheet was built.
    val displayOptionsForEvent = state.displayOptionsForEvent
    // The sheet exists only while displayOptionsForEvent is non-null; clearing it in the view
    // model, as the remind-me request does when it finishes, closes the sheet.
    if (displayOptionsForEvent != null) {
        EventReminderBottomSheet(
            imageUrl = displayOptionsForEvent.imageUrl,
            eventName = displayOptionsForEvent.name,
            showReminderModal = { viewModel.onEvent(Dismiss) },
            onDisplayCalendarOptionsClick = {
                viewModel.onEvent(
                    DisplayCalendarOptions(
                        eventName = displayOptionsForEvent.name,
                        eventDescription = displayOptionsForEvent.description,
                        startDate = displayOptionsForEvent.startDateLong,
                        endDate = displayOptionsForEvent.endDateLong,
                        openInNewTab = false
                    )
                )
            },
            onRemindMeClick = {
                viewModel.onEvent(
                    RemindMe(
                        eventName = displayOptionsForEvent.name,
                        campaignId = displayOptionsForEvent.campaignId
                    )
                )
            }
        )
    }
}
