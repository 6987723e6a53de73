/*
 * Lays out the ElriNia screen and binds it to the view model. ElriNiaScreen collects uiStateFlow
 * and passes the state and viewModel::onEvent to the stateless ElriNiaContent. Whenever the state
 * holds an event in displayOptionsForEvent, it overlays a reminder bottom sheet that sends each
 * action back through onEvent.
 */
package com.renneno.ecommerce.ui.modules.elrinia

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fourfeventsui.EventReminderBottomSheet
import app.elrinia.ui.ElriNiaUiState
import app.elrinia.ui.ClearSelectionEvent
import app.elrinia.ui.EventAction
import app.elrinia.ui.EventRemindMeClick
import app.elrinia.ui.EventSaveToCalendarClick

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElriNiaContent(
    state: ElriNiaUiState,
    onEvent: (EventAction) -> Unit
) {
    // The top bar and the list share one scroll behavior, so list scrolling is reported to the
    // pinned bar. The Scaffold's paddingValues go to the list to keep its content clear of the
    // bar.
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
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    ElriNiaContent(
        state = state,
        onEvent = viewModel::onEvent
    )
    // Copying into a local val lets the null check smart-cast it, and the sheet's lambdas keep the
    // event that was present at composition.
    val displayOptionsForEvent = state.displayOptionsForEvent
    if (displayOptionsForEvent != null) {
        EventReminderBottomSheet(
            imageUrl = displayOptionsForEvent.imageUrl,
            eventName = displayOptionsForEvent.name,
            showReminderModal = { viewModel.onEvent(ClearSelectionEvent) },
            onDisplayCalendarOptionsClick = {
                viewModel.onEvent(
                    EventSaveToCalendarClick(displayOptionsForEvent)
                )
            },
            onRemindMeClick = {
                viewModel.onEvent(
                    EventRemindMeClick(displayOptionsForEvent)
                )
            }
        )
    }
}
