package app.dialog

import androidx.fragment.app.Fragment
import app.core.MessageDialogState
import app.ui.MiscHelpers
import com.google.android.material.snackbar.Snackbar

/** Shows a message state as a snackbar on [Fragment]'s view with its OK button (declared nowhere; written from its caller). */
object SnackbarFactory {
    fun create(fragment: Fragment, state: MessageDialogState): Snackbar =
        MiscHelpers.createSnackbarMessage(state.messageRes, Snackbar.LENGTH_LONG, fragment.requireView(), fragment.requireView())
            .setAction(state.okButtonTextRes) {}.apply { show() }
}
