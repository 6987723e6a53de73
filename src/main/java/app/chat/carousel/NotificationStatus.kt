package app.chat.carousel

import ai.priledex.ui.chat.NotificationType

/** A status the chat's notification bar shows: its icon ([icon], a drawable) and its kind ([type]). */
abstract class NotificationStatus(@JvmField val icon: Int, @JvmField val type: NotificationType) {
    val notificationType: NotificationType get() = type
}
