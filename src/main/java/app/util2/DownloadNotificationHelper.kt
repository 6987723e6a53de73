/*
 * Builds and posts one notification saying a download has finished; tapping it opens the system's
 * downloads list. The notification manager is looked up once, when the helper is created, and kept
 * in a field. Each post goes through that manager under one fixed id, so a new post replaces the
 * one still shown.
 */
package app.util2

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import pl.com.renneno.ecommerce.R

/** Posts download notifications; the application creates their channel through [notificationManager]. */
class DownloadNotificationHelper(val context: Context) {
    /**
     * Nullable because getSystemService may return null; every use below is a safe call, so
     * without the service nothing is posted.
     */
    val notificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    /** Tells that a file is saved in the device's Downloads; tapping the notification opens them. */
    fun showDownloadFinished() {
        // NEW_TASK lets the activity start from the helper's context, which need not be an
        // activity.
        val downloads = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The builder only names the channel by its id; a matching channel must exist for the
        // notification to show on Android 8 and later.
        val notification = NotificationCompat.Builder(context, "download_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(R.string.download_finished_notification_title))
            .setContentText(context.getString(R.string.download_finished_notification_text))
            .setContentIntent(PendingIntent.getActivity(context, 0, downloads, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        // The id is the same on every call, so a second finished download updates the existing
        // notification instead of adding another.
        notificationManager?.notify(DOWNLOAD_FINISHED_NOTIFICATION_ID, notification)
    }

    companion object {
        private const val DOWNLOAD_FINISHED_NOTIFICATION_ID = 4201
    }
}
