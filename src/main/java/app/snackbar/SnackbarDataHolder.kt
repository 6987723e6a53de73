package app.snackbar

import app.core.MessageDialogButton
import app.core.MessageDialogState

/** A message to show in a snackbar. */
data class SnackbarDataHolder(val data: MessageDialogState) {
    /** The message as the event details' snackbar shows it (OnB2BEliteBannerClick). */
    val snackbarData get() = MessageDialogButton(data.messageRes, data.okButtonTextRes, data.backgroundColorRes)
}
