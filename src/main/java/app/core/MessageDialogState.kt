package app.core

import androidx.annotation.StringRes

/** A message and the text of its OK button. */
data class MessageDialogState(@StringRes val messageRes: Int, @StringRes val okButtonTextRes: Int)
