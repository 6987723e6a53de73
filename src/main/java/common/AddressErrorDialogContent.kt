package common

import account.rma.dialogs.ReturnDialog
import androidx.compose.runtime.Composable

/** The address error dialog's content (declared nowhere; written from the older address form's dialog): the build's. */
@Composable
fun AddressErrorDialogContent(onDismiss: () -> Unit, onConfirm: () -> Unit) = ReturnDialog(onClose = onDismiss, onGoBack = onConfirm)
