package app.util2

import android.app.NotificationManager
import android.content.Context

/** Posts download notifications; the application creates their channel through [notificationManager]. */
class DownloadNotificationHelper(val context: Context) {
    val notificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
}
