/*
 * Deletes a single notification and reloads the remaining list into the UI state. It then signals
 * queryLinkChannel and deleteChannel and logs the deletion. Any error goes to
 * handleCoroutineException, and the finally block clears the loading flag.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import com.renneno.ecommerce.data.api.models.UserNotification
import kotlinx.coroutines.flow.update

internal suspend fun InboxViewModel.onDeleteMessageClicked(notification: UserNotification) {
    try {
        notificationsRepository.deleteNotification(notification)

        val updatedData = notificationsRepository.getNotifications()

        val messages = updatedData.map {
            it.toNotificationItem()
        }

        uiStateFlow.update { state ->
            state.copy(
                messages = messages
            )
        }

        queryLinkChannel.send(Unit)
        deleteChannel.send(Unit)
        // Wrapped in listOf so the single item fits the same list-based logger that
        // deleteAllMessages uses.
        analytics.logInboxDeleteItem(listOf(notification))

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
