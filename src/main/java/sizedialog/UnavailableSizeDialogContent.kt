package sizedialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithButton
import pl.com.renneno.ecommerce.R

/**
 * The unavailable size dialog's content (declared nowhere in the first commit; the compiled form is
 * app.compose.UnavailableSizeComposables): its title and text, closing, and a button to be notified when the size is back.
 */
@Composable
fun unavailableSizeDialog(navigateBack: () -> Unit, navigateToAvailabilityNotify: () -> Unit) = dialogWithButton(
    title = stringResource(R.string.product_dialog_unavailable_size_title),
    buttonLabel = stringResource(R.string.product_notify),
    onCloseClick = navigateBack,
    onButtonClick = navigateToAvailabilityNotify,
    text = stringResource(R.string.product_dialog_unavailable_size_description),
) { Icon(Icons.Filled.Info, contentDescription = null) }
