/*
 * Navigation action R.id.action_to_claimSolution that carries one RmaClaimData argument, packed
 * into a Bundle under the key rmaClaimData.
 */
package app.ui.rmareason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToClaimSolution(
    val rmaClaimData: RmaClaimData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_claimSolution

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A new Bundle is built on each read. The type is checked at runtime, so Parcelable is
            // chosen when both interfaces apply, and a type with neither throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                result.putParcelable("rmaClaimData", this.rmaClaimData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                result.putSerializable("rmaClaimData", this.rmaClaimData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${RmaClaimData::class.java.name} must implement Parcelable " +
                        "or Serializable or must be an Enum.",
                )
            }
            return result
        }
}
