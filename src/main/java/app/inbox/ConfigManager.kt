package app.inbox

import android.view.View

/** The inbox snackbars' OK actions: the snackbar closes itself on its action; nothing more to do. */
object ConfigManager {
    val messageDeletedAction = View.OnClickListener { }
    val allMessagesDeletedAction = View.OnClickListener { }
}
