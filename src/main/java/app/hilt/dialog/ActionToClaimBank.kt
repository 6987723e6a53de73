/*
 * Navigation action to the claim bank destination, carrying the claim data and two visibility
 * flags and packing them into a new Bundle each time arguments is read.
 */
package app.hilt.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

data class ActionToClaimBank(
    val rmaClaimData: RmaClaimData,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavDirections {
    override val actionId: Int get() = pl.com.renneno.ecommerce.R.id.action_to_claimBank

    override val arguments: Bundle get() {
        val __result = Bundle()
        // The test looks at the declared class, not the instance, so the same branch runs on every
        // call; a type that is neither would make every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
            __result.putParcelable("rmaClaimData", this.rmaClaimData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
            __result.putSerializable("rmaClaimData", this.rmaClaimData as Serializable)
        } else {
            throw UnsupportedOperationException(RmaClaimData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("showToolbar", this.showToolbar)
        __result.putBoolean("showNavBar", this.showNavBar)
        return __result
    }
}
