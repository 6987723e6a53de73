/*
 * Describes the navigation from the no-connection screen to the loyalty card preview and carries
 * the nav args in a Bundle under the key "navArgs".
 */
package errors.nointernet

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

public data class LoyaltyCardPreviewAction(val navArgs: LoyaltyCardPreviewNavArgs) : NavDirections {
    public override val actionId: Int get() {
        return R.id.action_no_connection_to_loyalty_card_preview
    }

    public override val arguments: Bundle get() {
        val bundle = Bundle()
        // This check runs on the declared class every time arguments is read. Parcelable wins if
        // the class implements both interfaces, and Serializable is the fallback. A class with
        // neither makes the getter throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
            bundle.putParcelable("navArgs", navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
            bundle.putSerializable("navArgs", navArgs as Serializable)
        } else {
            val clsName = LoyaltyCardPreviewNavArgs::class.java.getName()
            throw UnsupportedOperationException("$clsName must implement Parcelable or Serializable or must be an Enum.")
        }

        return bundle
    }

    public override fun toString(): String {
        return "ActionNoConnectionToLoyaltyCardPreview(navArgs=$navArgs)"
    }
}
