package dialogs

import android.app.Dialog

/** A screen's dialog, shown and dismissed by the screen (declared nowhere; written from the older returns InPost screen's calls). */
class DialogController(private val dialog: Dialog) {
    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
