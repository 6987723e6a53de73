/*
 * Marks the given unread notifications as read, refetches the list, caches it in notifications and
 * publishes it as messages, then signals deleteChannel and logs analytics; failures go to
 * handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import com.renneno.ecommerce.data.api.models.UserNotification
import kotlinx.coroutines.flow.update

internal suspend fun InboxViewModel.markAllMessageAsRead(unreadList: ArrayList<UserNotification>) {
    try {
        notificationsRepository.markMultipleNotificationsAsRead(unreadList)

        // also stores the raw list before mapping, so the cached notifications match what is
        // shown.
        val updated = notificationsRepository.getNotifications().also { notifications = it }.map {
            it.toNotificationItem()
        }

        uiStateFlow.update { state ->
            state.copy(
                messages = updated
            )
        }

        deleteChannel.send(Unit)

        analytics.logInboxMarkReadItem(unreadList)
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
