/*
 * Describes a navigation action to the terms destination that carries a RegulationKind plus
 * showToolbar and showNavBar, both always false. Since the flags never vary, equality depends only
 * on kind.
 */
package app.ui.common

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R.id as ResourceIds

class TermsNavDirections(
    val kind: RegulationKind,
) : NavDirections {

    override val actionId: Int = ResourceIds.action_to_terms

    /**
     * Each read builds a new Bundle.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            // If RegulationKind is neither Parcelable nor Serializable, kind is left out of the
            // bundle and only the two flags are stored.
            if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                putParcelable("kind", kind as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                putSerializable("kind", kind)
            }
            putBoolean("showToolbar", false)
            putBoolean("showNavBar", false)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as TermsNavDirections
        if (kind != other.kind) return false
        return true
    }

    // Hashes kind together with the fixed showToolbar and showNavBar flags
    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToTerms(kind=$kind, showToolbar=false, showNavBar=false)"
    }
}
