/*
 * Saves the return label as a PDF and then posts a notification that opens the downloads screen
 * when tapped. The loading flag and progress message are set first. The encoded label is decoded
 * and saved next. The loading flag is cleared last, after both a success and a caught failure, so
 * the loading state always ends.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

import android.app.PendingIntent
import android.content.Intent
import codec.ByteDecoder
import com.renneno.ecommerce.R
import androidx.core.app.NotificationCompat.Builder

internal suspend fun ReturnsSuccessViewModel.downloadLabel() {
    _message.value = R.string.download_msg
    _isLoading.value = true

    val uri = try {
        // The label arrives as encoded text and is decoded into the PDF bytes
        documentRepository.savePdf(
            "4F_label.pdf",
            ByteDecoder.decode(ByteDecoder.DEFAULT, labelContent!!.toByteArray())
        )
    } catch (throwable: Throwable) {
        // Any failure, including a null labelContent, goes to onError and yields a null uri, so no
        // notification is shown.
        onError(throwable)
        null
    }

    uri?.let {
        _message.value = R.string.download_success_msg
        val context = notificationHelper.context
        val intent = Intent("android.intent.action.VIEW_DOWNLOADS")
        // These task flags make the downloads screen open in a fresh task when it is launched from
        // the notification.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = Builder(context, "download_channel")
        // Small icon, title, priority, tap action and auto-cancel flag
        builder.setSmallIcon(2131231348)
        builder.setContentTitle(context.getString(2132018536))
        builder.setPriority(0)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val notification = builder.build()
        val notificationManager = notificationHelper.notificationManager
        // The notification id is fixed at 1, so a repeated download replaces the earlier
        // notification instead of stacking a new one.
        notificationManager?.notify(1, notification)
    }

    _isLoading.value = false
}
