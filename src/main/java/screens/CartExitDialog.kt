package screens

import androidx.compose.runtime.Composable
import app.ui5.GalnoVoDialog

/** The checkout's exit sheet (its strings are cart_overview_exit_*): Stay dismisses it, Leave hands over to [onCartEmpty]. */
@Composable
fun CartExitDialog(onCartEmpty: () -> Unit, onDismissDialog: () -> Unit) {
    GalnoVoDialog(onDismiss = onDismissDialog, onExit = onCartEmpty)
}
