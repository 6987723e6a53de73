package app.core

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** A message and the text of its OK button; a snackbar shows it on the background colour given, if any. */
data class MessageDialogState(
    @StringRes val messageRes: Int,
    @StringRes val okButtonTextRes: Int,
    @ColorRes val backgroundColorRes: Int? = null,
)
