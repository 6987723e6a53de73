/*
 * Logs push messages and tokens and reports them to analytics, and saves each message's data
 * through the notifications repository on an IO coroutine. Every save runs in one scope tied to
 * job, which the service cancels when it is destroyed.
 */
package com.renneno.ecommerce.service

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ECommerceMessagingServiceDelegate @Inject constructor(
    private val analytics: Analytics,
    private val notificationsRepository: NotificationsRepository
) {

    // cancelled by the service when it is destroyed
    val job = Job()
    /**
     * With a plain Job as parent, one uncaught failure would cancel the whole scope and every
     * later save, which is why each launch catches its own errors.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    fun onMessageReceived(data: Map<String, String>) {
        Timber.d("Message received: $data")
        analytics.onMessageReceived(data)
        scope.launch {
            runCatching { notificationsRepository.handlePushNotification(data) }
                .onFailure { Timber.e(it, "Failed to save message") }
        }
    }

    fun onNewToken(token: String) {
        Timber.d("New push token: $token")
        analytics.onNewPushToken(token)
    }
}
