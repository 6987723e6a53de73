/*
 * Describes a global navigation action to the terms screen for one RegulationKind. It exposes the
 * action id and an argument bundle holding the kind, with showToolbar and showNavBar set to false.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionGlobalToTerms(
    val kind: RegulationKind,
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() = R.id.action_global_to_terms

    // Navigation arguments
    override val arguments: Bundle get() {
        val result = Bundle()
        // Chooses the Bundle storage from the declared class of RegulationKind, trying Parcelable
        // first and Serializable second.
        if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
            result.putParcelable("kind", this.kind as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
            result.putSerializable("kind", this.kind as Serializable)
        }
        // Both flags are fixed, so only kind tells one action from another in equals and hashCode.
        result.putBoolean("showToolbar", false)
        result.putBoolean("showNavBar", false)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToTerms) return false

        if (this.kind != other.kind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToTerms(kind=$kind, showToolbar=false, showNavBar=false)"
    }
}
