/*
 * Shows a dialog with a fixed uppercase title, routing the button to onClose and the close icon to
 * onGoBack, with empty content.
 */
package account.rma.dialogs

import androidx.compose.runtime.Composable
import app.ui.dialog.dialogWithIconButton as DialogWithIconButton

@Composable
internal fun ReturnDialog(
    onClose: () -> Unit,
    onGoBack: () -> Unit,
) = DialogWithIconButton(
    title = "domyślny adres zostanie usunięty dopiero po wybraniu innego".uppercase(),
    buttonLabel = "ok, rozumiem",
    onButtonClick = onClose,
    onCloseClick = onGoBack,
) {}
