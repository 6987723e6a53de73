/*
 * Navigation action to the claim shipping-method destination that packs the claim data and two
 * fixed false flags into an argument bundle. The bundle is rebuilt on every read of arguments, and
 * a runtime check on the RmaClaimData class chooses Parcelable or Serializable storage.
 */
package claim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable
import pl.com.renneno.ecommerce.R.id as ResourceIds

class ActionToClaimShippingMethod(
    val rmaClaimData: RmaClaimData,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_to_claimShippingMethod

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class rather than the instance, so every call
            // takes the same branch. If neither interface is implemented, the getter throws.
            val isAssignable = Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java)
            if (isAssignable) {
                result.putParcelable("rmaClaimData", rmaClaimData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                result.putSerializable("rmaClaimData", rmaClaimData as Serializable)
            } else {
                throw UnsupportedOperationException(RmaClaimData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showToolbar", false)
            result.putBoolean("showNavBar", false)
            return result
        }

    /**
     * Only rmaClaimData decides equality; the two constant false flags just add fixed terms to the
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToClaimShippingMethod) return false
        return rmaClaimData == other.rmaClaimData
    }

    override fun hashCode(): Int = rmaClaimData.hashCode()
        .times(31).plus(false.hashCode()).times(31).plus(false.hashCode())

    override fun toString(): String = "ActionToClaimShippingMethod(rmaClaimData=$rmaClaimData, showToolbar=false, showNavBar=false)"
}
