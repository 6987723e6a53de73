/*
 * Navigation action that opens the claim country dialog and passes it the selectable country
 * codes. The arguments start from a helper-built flag bundle with isDialog set to true, and the
 * code array is then added to it.
 */
package claim

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R.id as ResourceIds

class ActionToClaimCountryDialog(
    val countryCodes: Array<String>,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_to_claimCountryDialog

    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildFlagBundle("isDialog", true)
            result.putStringArray("countryCodes", countryCodes)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToClaimCountryDialog) return false
        if (countryCodes != other.countryCodes) return false
        return true
    }

    /**
     * The hash mixes the array contents with the constant isDialog flag, so arrays holding the
     * same codes hash alike.
     */
    override fun hashCode(): Int = countryCodes.contentHashCode().times(31).plus(true.hashCode())

    override fun toString(): String = "ActionToClaimCountryDialog(countryCodes=${countryCodes.contentToString()}, isDialog=true)"
}
