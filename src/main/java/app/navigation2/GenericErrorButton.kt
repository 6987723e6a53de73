package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithButton
import pl.com.renneno.ecommerce.R

/**
 * The error dialog with "Try again" (the source form of the compiled `GenericErrorButton.java`, which waits: Kotlin
 * can't call its compiled composable): the error as the title; the button and the close icon both call the callback.
 * Its icon is an R8 holder (`app.callbacks.ComposeLambda`, declared nowhere): none here.
 */
object GenericErrorButton {
    @Composable
    fun show(error: String, callback: () -> Unit) =
        dialogWithButton(error, stringResource(R.string.generic_error_button), callback, callback, null) {}
}
