package shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ElevatedButton as PrimaryButton
import app.ui.dialog.dialogWithContent
import pl.com.renneno.ecommerce.R

/** The notify form's answer to a repeated request (confirm_again_dialog); its one button, similar products, calls [onClick]. */
@Composable
fun NotifyAgainButton(onClick: () -> Unit) = dialogWithContent(
    stringResource(R.string.availability_again_notify_confirm_title), null,
    stringResource(R.string.availability_again_notify_confirm_description), {},
) { PrimaryButton(stringResource(R.string.cart_product_similar_products), onClick = onClick, modifier = Modifier.fillMaxWidth()) }
