/*
 * Describes a navigation to the terms screen that carries one RegulationKind. Its arguments hold
 * the kind plus showToolbar and showNavBar, both always false, and equality and hashing depend on
 * the kind alone.
 */
package app.availability

import android.os.Bundle
import android.os.Parcelable
import app.hash.HashHelpers
import androidx.navigation.NavDirections as NavAction
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToTerms(public final val kind: RegulationKind) : NavAction {
    public override val actionId: Int
        get() = R.id.action_to_terms

    public override val arguments: Bundle
        public get() {
            val resultBundle: Bundle = Bundle()
            // Parcelable wins over Serializable; if RegulationKind is neither, the "kind" key is
            // left out and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                resultBundle.putParcelable("kind", this.kind as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                resultBundle.putSerializable("kind", this.kind as Serializable)
            }
            resultBundle.putBoolean("showToolbar", false)
            resultBundle.putBoolean("showNavBar", false)
            return resultBundle
        }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionToTerms || this.kind != other.kind) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        val result: Int = HashHelpers.combine(this.kind.hashCode() * 31, 31, false)
        // The Boolean hash is a constant, so the result varies only with the kind's hash.
        return false.hashCode() + result
    }

    public override fun toString(): String {
        return "ActionToTerms(kind=${this.kind}, showToolbar=false, showNavBar=false)"
    }
}
