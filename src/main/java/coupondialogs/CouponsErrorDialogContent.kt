package coupondialogs

import androidx.compose.runtime.Composable
import app.ui.dialog.dialogWithIconButton
import app.util.StringResources
import pl.com.renneno.ecommerce.R

/** The coupons' error dialog (written from its caller): the message, OK and the close icon. */
@Composable
fun CouponsErrorDialogContent(message: String, onButtonClick: () -> Unit, onCloseClick: () -> Unit) =
    dialogWithIconButton(
        title = StringResources.get(R.string.generic_error_title),
        buttonLabel = StringResources.get(R.string.general_ok),
        onCloseClick = onCloseClick,
        onButtonClick = onButtonClick,
        text = message,
        icon = {},
    )
