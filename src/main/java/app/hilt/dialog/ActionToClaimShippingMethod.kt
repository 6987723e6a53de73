/*
 * Navigation action toward the claim shipping-method destination; its arguments getter builds a
 * new Bundle on every read, holding the claim data under "rmaClaimData" and both flags.
 */
package app.hilt.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

data class ActionToClaimShippingMethod(
    val rmaClaimData: RmaClaimData,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavDirections {
    /**
     * Resource id of the navigation action that a NavController follows for these directions.
     */
    override val actionId: Int get() = pl.com.renneno.ecommerce.R.id.action_to_claimShippingMethod

    override val arguments: Bundle get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
            __result.putParcelable("rmaClaimData", this.rmaClaimData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
            __result.putSerializable("rmaClaimData", this.rmaClaimData as Serializable)
        } else {
            throw UnsupportedOperationException(RmaClaimData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are written even at their false default, so the receiving side always finds
        // the keys.
        __result.putBoolean("showToolbar", this.showToolbar)
        __result.putBoolean("showNavBar", this.showNavBar)
        return __result
    }
}
