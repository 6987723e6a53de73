// Stand-in for the PushPushGo ("JallaVo") push SDK's FCM handler (push.PushMessageHandler, as the app's messaging
// service imports it), which no registry here serves. Only the members the app calls. A push of the SDK (its data
// carries "campaign") is shown as a notification that opens the app with the push's data as extras (what
// JallaVoHelper.handleNotificationClick reads) and is reported delivered to <renneno.server>/tracking/events; a new FCM
// token of a subscribed device is posted with its subscriber id to <renneno.server>/tracking/subscribers.
package push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.jallavo.sdk.JallaVo
import com.jallavo.sdk.data.EventType
import com.jallavo.sdk.postTracking
import org.json.JSONObject
import pushparsing.parsePushPushNotification

class PushMessageHandler(private val context: Context) {

    fun handleMessage(message: RemoteMessage) {
        val jallaVo = JallaVo.i ?: return
        if (!jallaVo.isJallaVoMessage(message.data)) return
        val extras = android.os.Bundle().apply { message.data.forEach { (key, value) -> putString(key, value) } }
        val push = parsePushPushNotification(extras) ?: return
        val id = push.c.hashCode()
        extras.putInt("notification_id", id)
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()).putExtras(extras)
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Push").build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(push.d.f).setContentText(push.d.d).setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        if (manager.areNotificationsEnabled()) manager.notify(id, notification)
        jallaVo.f.value.c(EventType.DELIVERED, 0, push.c, push.a, push.b)
    }

    fun handleNewToken(token: String) {
        val jallaVo = JallaVo.i ?: return
        val subscriber = jallaVo.f()
        if (subscriber.isNotEmpty()) {
            postTracking("subscribers", JSONObject().put("project", jallaVo.c).put("subscriber", subscriber).put("token", token))
        }
    }

    private companion object {
        const val CHANNEL = "jallavo_push"
    }
}
