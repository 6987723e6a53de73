package errordialog

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The older screens' error dialog (declared nowhere; written from its caller): the cart's generic error with the
 * server's [message], as a dialog when [dialog] is set.
 */
data class ErrorDialogDirections(val dialog: Boolean, val message: String) : NavDirections {
    override val actionId: Int get() = R.id.action_to_cart_generic_error

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("isDialog", dialog)
        putString("errorMessage", message)
    }
}
