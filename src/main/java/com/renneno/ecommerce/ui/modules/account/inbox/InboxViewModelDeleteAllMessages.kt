/*
 * Deletes the given notifications, reloads the whole list from the repository and publishes it as
 * the messages, then signals readChannel and deleteChannel and logs the deletion.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import com.renneno.ecommerce.data.api.models.UserNotification
import kotlinx.coroutines.flow.update

internal suspend fun InboxViewModel.deleteAllMessages(list: List<UserNotification>) {
    try {
        notificationsRepository.deleteMultipleNotifications(list)
        val updated = notificationsRepository.getNotifications().map { it.toNotificationItem() }

        uiStateFlow.update { state ->
            state.copy(
                messages = updated
            )
        }
        readChannel.send(Unit)
        deleteChannel.send(Unit)
        analytics.logInboxDeleteItem(list)

    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs on both the success and the handled-exception path, so the loading flag is cleared
        // either way.
        uiStateFlow.update { state ->
            state.copy(
                isLoading = false
            )
        }
    }
}
