/*
 * Receives push messages and new tokens, handing each first to a lazily built PushMessageHandler
 * and then to the injected delegate, so the delegate's analytics and saving run after the handler
 * returns.
 */
package com.renneno.ecommerce.service

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import push.PushMessageHandler

@AndroidEntryPoint
class ECommerceMessagingService : BaseECommerceMessagingService() {

    private val pushHandler by lazy { PushMessageHandler(this) }

    @Inject
    lateinit var messagingServiceDelegate: ECommerceMessagingServiceDelegate

    override fun onDestroy() {
        // Cancelling the delegate's job stops any message saves still running in its scope.
        messagingServiceDelegate.job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        pushHandler.handleMessage(message)
        messagingServiceDelegate.onMessageReceived(message.data)
    }

    override fun onNewToken(token: String) {
        pushHandler.handleNewToken(token)
        messagingServiceDelegate.onNewToken(token)
    }
}
