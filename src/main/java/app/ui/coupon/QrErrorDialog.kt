/*
 * Builds the QR error dialog from string resources. The button and the close action both run the
 * same callback, so the caller handles either one the same way.
 */
package app.ui.coupon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.StringResources
import app.ui.dialog.dialogWithIconButton
import pl.com.renneno.ecommerce.R
import java.util.Locale

private val errorContent: @Composable () -> Unit = {
    Text(text = StringResources.get(R.string.clothes_machine_qr_error_message))
}

/**
 * The title is uppercased with Locale.ROOT, so the result does not change with the device's
 * locale.
 */
@Composable
fun showErrorDialog(buttonClick: () -> Unit) = dialogWithIconButton(
    title = StringResources.get(R.string.clothes_machine_qr_error_title)
        .uppercase(Locale.ROOT),
    icon = errorContent,
    buttonLabel = StringResources.get(R.string.generic_error_button),
    onButtonClick = buttonClick,
    onCloseClick = buttonClick,
)
