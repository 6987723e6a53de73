package app.ui.coupon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.StringResources
import app.ui.dialog.DialogComposables
import pl.com.renneno.ecommerce.R
import java.util.Locale

private val errorContent: @Composable () -> Unit = {
    Text(text = StringResources.getString(R.string.clothes_machine_qr_error_message))
}

@Composable
fun showErrorDialog(buttonClick: () -> Unit) = DialogComposables.dialogWithIconButton(
    title = StringResources.getString(R.string.clothes_machine_qr_error_title)
        .uppercase(Locale.ROOT),
    content = errorContent,
    buttonText = StringResources.getString(R.string.generic_error_button),
    onClick = buttonClick,
    onDismiss = buttonClick,
)
