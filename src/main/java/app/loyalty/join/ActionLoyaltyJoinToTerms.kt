/*
 * Navigation action that carries a RegulationKind into a bundle, with fixed showToolbar and
 * showNavBar flags. Equality, hashing and toString depend only on kind.
 */
package app.loyalty.join

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionLoyaltyJoinToTerms(
    val kind: RegulationKind,
) : NavDirections {
    override val actionId: Int = R.id.action_loyalty_join_to_terms

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The bundle storage follows whichever interface RegulationKind implements; if it
            // implements neither, no "kind" entry is written.
            if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                result.putParcelable("kind", kind as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                result.putSerializable("kind", kind as Serializable)
            }
            result.putBoolean("showToolbar", false)
            result.putBoolean("showNavBar", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only kind is compared, because both flags are always false. This keeps equals consistent
        // with hashCode.
        return other is ActionLoyaltyJoinToTerms && kind == other.kind
    }

    // showToolbar and showNavBar are always false
    override fun hashCode(): Int {
        // On the JVM, false.hashCode() is 1237, so a kind hash h gives (h*31+1237)*31+1237, which
        // is h*961+39584.
        var result = kind.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionLoyaltyJoinToTerms(kind=$kind, showToolbar=false, showNavBar=false)"
}
