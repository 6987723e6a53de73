/*
 * Navigation directions to the terms destination for one RegulationKind, which the notify view
 * model posts for the "general" link. The bundle also fixes showToolbar and showNavBar to false,
 * so only kind varies, and equals, hashCode and toString all reflect that single field.
 */
package availability

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToTerms(
    public val kind: RegulationKind,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_terms

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // kind goes under "kind" as Parcelable if its class implements that, otherwise as
            // Serializable when possible.
            if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                result.putParcelable("kind", this.kind as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                result.putSerializable("kind", this.kind as Serializable)
            }
            result.putBoolean("showToolbar", false)
            result.putBoolean("showNavBar", false)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToTerms) return false
        // Two instances are equal exactly when their kinds match, in line with the kind-only hash
        // below.
        return kind == other.kind
    }

    public override fun hashCode(): Int {
        var result = kind.hashCode()
        // showToolbar and showNavBar are always false
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionToTerms(kind=$kind, showToolbar=false, showNavBar=false)"
}
