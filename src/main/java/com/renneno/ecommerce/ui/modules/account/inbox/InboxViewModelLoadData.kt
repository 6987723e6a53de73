/*
 * Refreshes the inbox by setting the loading flag, passing the current time to
 * removeOldPushNotificationsUseCase, then fetching notifications into the notifications property,
 * logging the view and publishing the mapped messages.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend fun InboxViewModel.loadData() {
    uiStateFlow.update { state ->
        state.copy(
            isLoading = true
        )
    }
    // A failed cleanup of old push notifications is only logged; loading continues.
    try {
        removeOldPushNotificationsUseCase(LocalDateTime.now())
    } catch (e: Exception) {
        // If this coroutine itself was cancelled, ensureActive throws so the cancellation
        // propagates; any other failure, including a foreign CancellationException, is only
        // logged.
        if (e is CancellationException) coroutineContext.ensureActive()
        Timber.e(e)
    }
    try {

        notifications = notificationsRepository.getNotifications()
        // A null result counts as an empty list for both analytics and the messages.
        analytics.logInboxContentViewed(notifications ?: emptyList())

        val messages = notifications?.map { it.toNotificationItem() } ?: emptyList()

        uiStateFlow.update { state ->
            state.copy(
                messages = messages
            )
        }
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
