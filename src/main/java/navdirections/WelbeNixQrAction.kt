package navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The WelbeNix scanner's way on to the clothes machine's QR code after a code the server took (declared nowhere;
 * written from the scanner's success callback), with the QR screen's [elevatedToolbar] flag. The graph has no
 * destination for the QR (it waits in pending/), so its action id, `action_to_welbeNixQr`, leads nowhere in the app.
 */
data class WelbeNixQrAction(val elevatedToolbar: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_to_welbeNixQr

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("elevatedToolbar", elevatedToolbar) }
}
