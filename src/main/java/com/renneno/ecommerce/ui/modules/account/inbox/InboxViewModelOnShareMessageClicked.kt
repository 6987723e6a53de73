/*
 * Sends the notification's deeplink to deepLinkChannel and logs the share; a null or blank
 * deeplink sends and logs nothing.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import com.renneno.ecommerce.data.api.models.UserNotification
import kotlinx.coroutines.flow.update

internal suspend fun InboxViewModel.onShareMessageClicked(
    notification: UserNotification,
) {
    try {
        val deeplink = getDeeplink(notification)

        if (!deeplink.isNullOrBlank()) {
            deepLinkChannel.send(deeplink)
            analytics.logInboxShareItem(notification)
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Clears the loading flag even when getDeeplink throws.
        uiStateFlow.update { state ->
            state.copy(
                isLoading = false
            )
        }
    }
}
