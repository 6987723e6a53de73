package app.snackbar

import app.core.MessageDialogState

/** A message to show in a snackbar. */
data class SnackbarDataHolder(val data: MessageDialogState)
