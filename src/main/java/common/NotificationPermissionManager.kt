package common

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may show notifications (the older consents screen's; declared nowhere). */
class NotificationPermissionManager(private val context: Context) {
    val isEnabled: Boolean get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Hands [block] the permission's state. */
    fun observe(block: (Boolean) -> Unit) = block(isEnabled)
}
