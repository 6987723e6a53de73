/*
 * Handles a tap on an inbox message. When the UI model says the message is new, it logs the read,
 * marks it read and refetches the list. It then resolves and handles the message's query link and
 * logs the open.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import app.inbox.MessageUiModel
import com.renneno.ecommerce.data.api.models.UserNotification
import kotlinx.coroutines.flow.update

internal suspend fun InboxViewModel.onMessageClicked(
    it: MessageUiModel,
    notification: UserNotification,
) {
    try {
        // Holds the refreshed messages, or null for an already read message, in which case the
        // state update and the deleteChannel signal below are skipped.
        val updatedNotification = if (it.isNew) {
            analytics.logInboxMarkReadItem(listOf(notification))
            notificationsRepository.markNotificationAsRead(notification)
            notificationsRepository.getNotifications().map {
                it.toNotificationItem()
            }
        } else {
            null
        }
        val query = getQueryLink(notification)

        if (updatedNotification != null) {
            uiStateFlow.update { state ->
                state.copy(
                    messages = updatedNotification
                )
            }
            deleteChannel.send(Unit)
        }

        handleQueryLink(query)
        analytics.logInboxOpenItem(notification)
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiStateFlow.update { state ->
            state.copy(
                isLoading = false
            )
        }
    }
}
