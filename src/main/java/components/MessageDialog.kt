package components

import androidx.compose.runtime.Composable
import app.ui.dialog.dialogWithButton
import dialog.DialogStyle

/**
 * A message with one button (declared nowhere; written from the review success dialog): the title over the text,
 * the button under them; closing it runs [onDismiss], the button [onButtonClick].
 */
@Composable
fun MessageDialog(style: DialogStyle, title: String, text: String, buttonText: String, onDismiss: () -> Unit, onButtonClick: () -> Unit) =
    dialogWithButton(title, buttonText, onDismiss, onButtonClick, text) {}
