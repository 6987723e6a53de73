/*
 * Shows a Material alert dialog built from string resource ids, a new one on each call. Only the
 * confirm button runs a callback.
 */
package fornal

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Opens the activity's info dialog; a null label leaves its button out, [onConfirm] runs on confirm. */
class InfoDialogs(private val context: Context) {

    fun showInfoDialog(
        @StringRes title: Int? = null,
        @StringRes message: Int,
        @StringRes confirmButtonLabel: Int,
        @StringRes cancelButtonLabel: Int? = null,
        showIcon: Boolean = false,
        onConfirm: () -> Unit = {},
    ) {
        // Optional parts are added only when given. The cancel button gets no listener, so tapping
        // it just closes the dialog, as Material alert dialogs do on any button.
        MaterialAlertDialogBuilder(context).apply {
            title?.let { setTitle(it) }
            if (showIcon) setIcon(android.R.drawable.ic_dialog_info)
            setMessage(message)
            setPositiveButton(confirmButtonLabel) { _, _ -> onConfirm() }
            cancelButtonLabel?.let { setNegativeButton(it, null) }
        }.show()
    }
}
