/*
 * Navigation action from the stickers scanner to the stickers error screen. It carries
 * StickersErrorNavArgs and always hides both the nav bar and the toolbar.
 */
package app.stickers2

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionStickersScannerToStickersError(
    val navArgs: StickersErrorNavArgs,
) : NavDirections {

    override val actionId: Int get() = R.id.action_stickers_scanner_to_stickers_error

    override val arguments: Bundle get() {
        // The two flags are written first, then navArgs is stored as Parcelable or Serializable
        // according to its declared class. If neither applies, the exception escapes apply and no
        // bundle is returned.
        return Bundle().apply {
            putBoolean("showNavBar", false)
            putBoolean("showToolbar", false)
            if (Parcelable::class.java.isAssignableFrom(StickersErrorNavArgs::class.java)) {
                putParcelable("navArgs", this@ActionStickersScannerToStickersError.navArgs)
            } else if (Serializable::class.java.isAssignableFrom(StickersErrorNavArgs::class.java)) {
                putSerializable("navArgs", this@ActionStickersScannerToStickersError.navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(StickersErrorNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionStickersScannerToStickersError) return false
        if (navArgs != other.navArgs) return false
        return true
    }

    /**
     * Both fixed false flags add 1237 each: result = (31*h + 1237)*31 + 1237 for navArgs hash h.
     * Equal navArgs therefore always hash equally.
     */
    override fun hashCode(): Int {
        var result = navArgs.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionStickersScannerToStickersError(navArgs=$navArgs, showNavBar=false, showToolbar=false)"
    }
}
