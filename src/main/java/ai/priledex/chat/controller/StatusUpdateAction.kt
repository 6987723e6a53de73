/*
 * Turns a global notification into a visible status on the controller: each notification maps to
 * one carousel status, any running chat flow job is cancelled, the status flow shows the new
 * status, and success statuses start a job that resets to Idle after DelayedEmitAction's
 * three-second pause.
 */
package ai.priledex.chat.controller

import ai.priledex.chat.model.GlobalNotification
import ai.priledex.ui.chat.NotificationType
import app.chat2.PriledexChatController as ChatViewModel
import app.chat2.Visible as StatusUpdate
import app.chat.carousel.ConnectionErrorStatus
import app.chat.carousel.ConnectionRestoredStatus
import app.chat.carousel.DisplayErrorStatus
import app.chat.carousel.FailureErrorStatus
import app.chat.carousel.GenericErrorStatus
import app.chat.carousel.RetryErrorStatus
import app.chat.carousel.SyncErrorStatus
import util.launch

class StatusUpdateAction(val owner: ChatViewModel) {
    suspend operator fun invoke(status: GlobalNotification) {
        // The when is an expression with no else, so every GlobalNotification value must have a
        // mapping here.
        val event = when (status) {
            GlobalNotification.CHAT_CONNECTION_ERROR -> ConnectionErrorStatus.INSTANCE
            GlobalNotification.CHAT_CONNECTION_RESTORED -> ConnectionRestoredStatus.INSTANCE
            GlobalNotification.UNEXPECTED_ERROR -> GenericErrorStatus.INSTANCE
            GlobalNotification.CHAT_HISTORY_DOWNLOAD_ERROR -> RetryErrorStatus.INSTANCE
            GlobalNotification.FILE_DOWNLOAD_ERROR -> SyncErrorStatus.INSTANCE
            GlobalNotification.COULD_NOT_OPEN_FILE_ERROR -> FailureErrorStatus.INSTANCE
            GlobalNotification.COULD_NOT_OPEN_WEB_BROWSER_ERROR -> DisplayErrorStatus.INSTANCE
        }

        // Cancelling first stops a pending reset from an earlier success status, so its timer
        // cannot overwrite this status with Idle.
        owner.chatFlowJob?.cancel()
        owner.statusFlow.value = StatusUpdate(event)
        if (event.notificationType == NotificationType.SUCCESS) {
            // Storing the job lets the next notification cancel it before the reset runs;
            // non-success statuses stay visible until replaced.
            owner.chatFlowJob = owner.launch { DelayedEmitAction(owner)() }
        }
    }
}
