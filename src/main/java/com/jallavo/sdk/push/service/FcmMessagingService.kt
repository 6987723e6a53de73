/*
 * Firebase messaging service that passes each incoming message and each new token to an AppInfo
 * built lazily from the service on first use. On destroy it cancels every child of the push
 * manager's job but not that job itself. Reading the value there creates the AppInfo if no message
 * or token came first.
 */
package com.jallavo.sdk.push.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import selvirex.AppInfo

public class FcmMessagingService : FirebaseMessagingService() {

    private val messageHandler = kotlin.lazy {
        AppInfo(applicationContext, this@FcmMessagingService)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every child job still running under the push manager
        messageHandler.value.pushManager.value.job.children.forEach { it.cancel() }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        messageHandler.value.handleMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        messageHandler.value.handleNewToken(token)
    }

    public companion object {

        public const val initialValue: Int = 0
    }
}
