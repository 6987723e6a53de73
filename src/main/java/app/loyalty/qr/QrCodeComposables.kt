package app.loyalty.qr

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import pl.com.renneno.ecommerce.R

/** The loyalty card's code button content (declared nowhere; written from `app/guestorder/ComposeLambdaDispatcher`'s kind 7): a code icon. */
object QrCodeComposables {
    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_barcode), null) }
}
