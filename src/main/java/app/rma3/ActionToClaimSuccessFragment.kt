/*
 * Describes the navigation action to the claim success screen. It packs the guest flag and the
 * claim id into the argument bundle, always with showToolbar set to false. Equality and hashing
 * take in only the two constructor values, because the toolbar flag never varies.
 */
package app.rma3

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

public class ActionToClaimSuccessFragment(
    public val isGuest: Boolean,
    public val claimId: String?,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_claimSuccessFragment

    public override val arguments: Bundle
        get() {
            // Each read of the property builds a new Bundle, and claimId may be stored as null.
            val result = Bundle()
                    result.putBoolean("isGuest", this.isGuest)
                    result.putString("claimId", this.claimId)
                    result.putBoolean("showToolbar", false)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToClaimSuccessFragment

        if (isGuest != other.isGuest) return false
        if (claimId != other.claimId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = isGuest.hashCode()
        result = 31 * result + (claimId?.hashCode() ?: 0)
        // Mixing in the constant false keeps the hash in line with the three bundle arguments
        // without changing which instances are equal.
        result = 31 * result + false.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionToClaimSuccessFragment(isGuest=$isGuest, claimId=$claimId, showToolbar=false)"
}
