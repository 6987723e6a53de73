/*
 * Describes navigation to the terms screen through action_to_terms, carrying a regulation kind
 * plus showToolbar and showNavBar flags that are always false.
 */
package app.notification.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import pl.com.renneno.ecommerce.R

internal class ActionToTerms(val kind: RegulationKind) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, and if RegulationKind implements neither,
            // the bundle gets no kind entry at all.
            when {
                Parcelable::class.java.isAssignableFrom(RegulationKind::class.java) ->
                    result.putParcelable("kind", kind as Parcelable)
                Serializable::class.java.isAssignableFrom(RegulationKind::class.java) ->
                    result.putSerializable("kind", kind as Serializable)
            }
            result.putBoolean("showToolbar", false)
            result.putBoolean("showNavBar", false)
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_terms

    /**
     * Equality needs the exact same class and an equal kind, which matches hashCode, since that
     * mixes kind with two constant false hashes, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != ActionToTerms::class.java) return false

        other as ActionToTerms
        if (kind != other.kind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String = "ActionToTerms(kind=$kind" +
        ", showToolbar=${ false }" +
        ", showNavBar=${ false })"
}
