/*
 * Describes the navigation from order details to the claim screen. It carries one RmaClaimData
 * under the key "rmaClaimData". arguments builds a new Bundle on each read, and actionId names the
 * navigation action.
 */
package app.account.orders

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionOrderDetailsToClaim(
    val rmaClaimData: RmaClaimData,
) : androidx.navigation.NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The runtime type check picks the put method, and the cast below runs only in the branch
        // whose check passed, which is why the never-succeeds warning is suppressed. A type with
        // neither interface makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
            result.putParcelable("rmaClaimData", this.rmaClaimData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
            result.putSerializable("rmaClaimData", this.rmaClaimData as Serializable)
        } else {
            throw UnsupportedOperationException(
                RmaClaimData::class.java.name + " must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.action_order_details_to_claim
}
