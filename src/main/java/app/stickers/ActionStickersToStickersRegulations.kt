/*
 * Navigates to the stickers regulations destination. On every read, arguments builds a new Bundle
 * from ContainerUtils' two-flag bundle, with showNavBar and showToolbar both false, and then adds
 * poolId and externalRegulationsId.
 */
package app.stickers

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionStickersToStickersRegulations(
    val poolId: String,
    val externalRegulationsId: Int,
) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.action_stickers_to_stickers_regulations
        }

    override val arguments: Bundle
        get() {
            val bundle = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false)
            bundle.putString("poolId", poolId)
            bundle.putInt("externalRegulationsId", externalRegulationsId)
            return bundle
        }

    /**
     * Only the two constructor fields are compared, because the flags are always false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionStickersToStickersRegulations) return false
        return poolId == other.poolId &&
                externalRegulationsId == other.externalRegulationsId
    }

    override fun hashCode(): Int {
        var result = poolId.hashCode()
        // The two constant false flags are mixed in, each folded into the hash with a multiplier
        // of 31.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + externalRegulationsId
        return result
    }

    override fun toString(): String {
        // The fixed flags are printed as literals.
        return "ActionStickersToStickersRegulations(poolId=$poolId, showNavBar=false, showToolbar=false, externalRegulationsId=$externalRegulationsId)"
    }
}
