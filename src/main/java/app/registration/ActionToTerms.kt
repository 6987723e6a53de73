/*
 * Navigation directions for the terms action. They carry a RegulationKind into the destination's
 * Bundle, along with fixed showToolbar and showNavBar flags that are both false. Equality depends
 * on kind alone; the two flags are part of hashCode but never differ between instances.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToTerms(public val kind: RegulationKind) : NavDirections {
    override public val actionId: Int = R.id.action_to_terms

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // If RegulationKind is neither Parcelable nor Serializable, no "kind" entry is written
            // at all, yet the two flags still are.
            if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                result.putParcelable("kind", this.kind as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                result.putSerializable("kind", this.kind as Serializable)
            }
            // The flags are not constructor parameters, so the destination always gets false for
            // both.
            result.putBoolean("showToolbar", this.showToolbar)
            result.putBoolean("showNavBar", this.showNavBar)
            return result
        }

    public val showToolbar: Boolean = false

    public val showNavBar: Boolean = false

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToTerms) return false

        if (kind != other.kind) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = 0
        result = 31 * result + kind.hashCode()
        result = 31 * result + showToolbar.hashCode()
        result = 31 * result + showNavBar.hashCode()
        return result
    }

    override public fun toString(): String =
            "ActionToTerms(kind=$kind, showToolbar=$showToolbar, showNavBar=$showNavBar)"
}
