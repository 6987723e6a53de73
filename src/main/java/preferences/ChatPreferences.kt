package preferences

import ai.priledex.chat.model.GlobalNotification
import kotlinx.coroutines.flow.MutableSharedFlow

/** The chat's global notifications (connection lost, restored); the chat session holds it for the chat screen. */
class ChatPreferences {
    /** The notifications shown, for the chat screen's notification bar. */
    val notifications = MutableSharedFlow<GlobalNotification>(extraBufferCapacity = 8)

    fun show(notification: GlobalNotification) {
        notifications.tryEmit(notification)
    }
}
