package clothesmachinecoupon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithIconButton
import pl.com.renneno.ecommerce.R

/**
 * The WelbeNix code that gave no coupon (declared nowhere, written from the dialog's call, in the words of the clothes
 * machine's QR error): the close icon calls [onHomeButtonClick], "Try again" [onMainButtonClick].
 */
@Composable
fun WelbeNixErrorContent(onHomeButtonClick: () -> Unit, onMainButtonClick: () -> Unit) = dialogWithIconButton(
    stringResource(R.string.clothes_machine_qr_error_title),
    stringResource(R.string.generic_error_button),
    onHomeButtonClick,
    onMainButtonClick,
    stringResource(R.string.clothes_machine_qr_error_message),
) {
    Text("!")
}
