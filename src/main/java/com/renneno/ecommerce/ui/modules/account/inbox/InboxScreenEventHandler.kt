/*
 * Translates inbox UI events into view-model calls. Message, delete and share clicks first find
 * the message by id in the view model's current notifications. If the list is null or has no
 * match, they return without doing anything. Otherwise they set isLoading and run the matching
 * view-model handler in a coroutine tagged with a string label. Retry and back call through
 * directly.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import inbox.BackClicked
import inbox.BackCommand
import app.inbox.DeleteMessageClicked
import app.inbox.InboxEvent
import app.inbox.MessageClicked
import inbox.RetryClicked
import app.inbox.ShareMessageClicked
import kotlinx.coroutines.flow.update

class InboxScreenEventHandler(
    private val viewModel: InboxViewModel
) {
    fun handleEvent(event: InboxEvent) {
        when (event) {
            is RetryClicked -> viewModel.retry()
            is MessageClicked -> {
                // The click is passed on only if the message is still in the stored list, and
                // onMessageClicked receives both the event's message and that stored copy.
                val message = viewModel.notifications?.find {
                    it.id == event.message.id
                } ?: return
                // Loading is switched on synchronously, before the coroutine is launched.
                viewModel.uiStateFlow.update { prev -> prev.copy(isLoading = true) }
                viewModel.launchInViewModelScope(
                    "onMessageClicked",
                ) { viewModel.onMessageClicked(event.message, message) }
            }

            is DeleteMessageClicked -> {
                val message = viewModel.notifications?.find {
                    it.id == event.message.id
                } ?: return
                viewModel.uiStateFlow.update { prev -> prev.copy(isLoading = true) }
                viewModel.launchInViewModelScope(
                    "delete_notification",
                ) { viewModel.onDeleteMessageClicked(message) }
            }

            is ShareMessageClicked -> {
                val message = viewModel.notifications?.find {
                    it.id == event.message.id
                } ?: return
                viewModel.uiStateFlow.update { prev -> prev.copy(isLoading = true) }
                viewModel.launchInViewModelScope(
                    "share_notification",
                ) { viewModel.onShareMessageClicked(message) }
            }

            // Matched by equality rather than with is, so BackClicked is a single object.
            BackClicked -> viewModel.postCommand(BackCommand())
        }
    }
}
