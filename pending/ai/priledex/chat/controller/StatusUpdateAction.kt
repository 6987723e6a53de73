package ai.priledex.chat.controller

import ai.priledex.obfs.model.ConnectionState
import ai.priledex.ui.chat.NotificationType
import chat.ChatViewModel
import chat.StatusUpdate
import app.chat.carousel.ConnectionErrorStatus
import app.chat.carousel.ConnectionRestoredStatus
import app.chat.carousel.DisplayErrorStatus
import app.chat.carousel.FailureErrorStatus
import app.chat.carousel.GenericErrorStatus
import app.chat.carousel.RetryErrorStatus
import app.chat.carousel.SyncErrorStatus
import util.launch

class StatusUpdateAction(val owner: ChatViewModel) {
    suspend operator fun invoke(status: ConnectionState) {
        val event = when (status) {
            ConnectionState.InvalidConnection -> ConnectionErrorStatus
            ConnectionState.ErrorRestored -> ConnectionRestoredStatus
            ConnectionState.MessageCompleted -> GenericErrorStatus
            ConnectionState.RetryRoutine -> RetryErrorStatus
            ConnectionState.SynchronizationError -> SyncErrorStatus
            ConnectionState.InteractionFailure -> FailureErrorStatus
            ConnectionState.DisplayRendering -> DisplayErrorStatus
        }

        // Cancels any pending reset to Idle so an older timer cannot overwrite this status.
        owner.chatFlowJob?.cancel()
        owner.statusFlow.value = StatusUpdate(event)
        // Only success notifications reset to Idle; error statuses stay until replaced.
        if (event.notificationType == NotificationType.SUCCESS) {
            // The job is kept so the next status or a cancel can stop the reset.
            owner.chatFlowJob = owner.launch { DelayedEmitAction(owner)() }
        }
    }
}
