// Stand-in for the PushPushGo ("JallaVo") push SDK's message handler behind its own FCM service
// (com.jallavo.sdk.push.service.FcmMessagingService builds it as selvirex.AppInfo), which no registry here serves. Only
// the members the service calls: messages and tokens go to the same handling as the app's service gives them
// (push.PushMessageHandler), which does its work on the calling thread, so pushManager's job has no children here.
package selvirex

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Job
import push.PushMessageHandler

class AppInfo(context: Context, service: FirebaseMessagingService) {
    private val handler = PushMessageHandler(context)

    val pushManager: Lazy<PushManager> = lazy { PushManager() }

    fun handleMessage(message: RemoteMessage) = handler.handleMessage(message)

    fun handleNewToken(token: String) = handler.handleNewToken(token)

    class PushManager {
        val job = Job()
    }
}
