/*
 * Describes a global navigation action to the loyalty card preview screen as a NavDirections
 * value. The action id selects the destination, and arguments packs navArgs with showNavBar and
 * showToolbar both fixed to false. Equality and hashing depend only on navArgs.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionGlobalToLoyaltyCardPreview(
    val navArgs: LoyaltyCardPreviewNavArgs,
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() = R.id.action_global_to_loyalty_card_preview

    // Navigation arguments
    override val arguments: Bundle get() {
        val result = ContainerUtils.buildBooleanBundle(
            "showNavBar", "showToolbar",
            false, false)
        // The check looks at the declared class, not the runtime object, so every instance takes
        // the same branch. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
            result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
            result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
            // Reached only when the class implements neither interface, so reading arguments then
            // fails every time.
            throw UnsupportedOperationException(LoyaltyCardPreviewNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToLoyaltyCardPreview) return false

        if (this.navArgs != other.navArgs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = navArgs.hashCode()
        // Mixes in the two fixed false flags; being constant, they never change which actions hash
        // alike, which keeps hashCode consistent with equals.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToLoyaltyCardPreview(navArgs=$navArgs, showNavBar=false, showToolbar=false)"
    }
}
