/*
 * Navigation direction to the claim-reason destination. It puts an RmaClaimData into its argument
 * Bundle together with two flags fixed at false. How the claim data is stored depends on which
 * serialization interface RmaClaimData implements.
 */
package telnobex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionToClaimReason(public val rmaClaimData: RmaClaimData) : NavDirections {
    public override val actionId: Int = R.id.action_to_claimReason

    public val showToolbar: Boolean = false

    public val showNavBar: Boolean = false

    public override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("showToolbar", showToolbar)
            putBoolean("showNavBar", showNavBar)
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                putParcelable("rmaClaimData", this@ActionToClaimReason.rmaClaimData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                putSerializable("rmaClaimData", this@ActionToClaimReason.rmaClaimData as Serializable)
            } else {
                // This throws when arguments is read, not when the direction is built, so
                // construction succeeds for any RmaClaimData.
                throw UnsupportedOperationException(RmaClaimData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality rests on RmaClaimData's own equals, since the flags never differ.
        return other is ActionToClaimReason && rmaClaimData == other.rmaClaimData
    }

    override fun hashCode(): Int =
        (rmaClaimData.hashCode() * 31 + showToolbar.hashCode()) * 31 + showNavBar.hashCode()

    override fun toString(): String =
        "ActionToClaimReason(rmaClaimData=$rmaClaimData, showToolbar=false, showNavBar=false)"
}
