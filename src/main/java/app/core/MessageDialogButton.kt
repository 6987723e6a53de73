package app.core

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A message shown in a snackbar (the event details): its [title], the text of its [button], which runs
 * [onButtonClicked], and the snackbar's background [color], if any.
 */
data class MessageDialogButton(
    @StringRes val title: Int,
    @StringRes val button: Int,
    @ColorRes val color: Int? = null,
    val onButtonClicked: (() -> Unit)? = null,
)
