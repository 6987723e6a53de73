/*
 * Navigation action that opens the terms screen for one regulation kind. The `arguments` getter
 * builds a fresh Bundle on each read, holding the kind and two flags fixed at false. `actionId`
 * names the navigation action to run. Equality, hashing and the text form all follow the kind,
 * because the flags never vary between instances.
 */
package app.agreement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R
import app.ui.avatar.hashCombine

class ActionToTerms(val kind: RegulationKind) : NavDirections {
    /**
     * Fixed false, not a constructor parameter, so every instance sends the same "showToolbar"
     * value.
     */
    val showToolbar: Boolean = false

    val showNavBar: Boolean = false

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The check runs on the declared class, not the instance. The kind goes in as
                // Parcelable if its class implements that, else as Serializable, and if it
                // implements neither, no "kind" entry is written.
                if (Parcelable::class.java.isAssignableFrom(
                        RegulationKind::class.java
                    )
                ) {
                    putParcelable("kind", this@ActionToTerms.kind as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                    putSerializable("kind", this@ActionToTerms.kind as Serializable)
                }
                putBoolean(
                    "showToolbar",
                    this@ActionToTerms.showToolbar,
                )
                putBoolean(
                    "showNavBar",
                    this@ActionToTerms.showNavBar,
                )
            }
        }

    override val actionId: Int
        get() {
            return R.id.action_to_terms
        }

    /**
     * Only the kind is compared, since both flags are constant for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ActionToTerms
        if (kind != that.kind) return false
        return true
    }

    override fun hashCode(): Int {
        // Feeds the kind's hash through hashCombine and adds the hash of false, so equal kinds
        // give equal hashes, as equals requires.
        return hashCombine(kind.hashCode() * 31, 31, false) + false.hashCode()
    }

    override fun toString(): String {
        return "ActionToTerms(kind=" + kind +
            ", showToolbar=" + showToolbar +
            ", showNavBar=" + showNavBar +
            ")"
    }
}
