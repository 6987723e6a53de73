/*
 * Navigation direction to the return-store success destination. It carries an RMA id plus two
 * flags that are false in every instance.
 */
package presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToReturnStoreSuccess(public val rmaId: String) : NavDirections {
    public override val actionId: Int = R.id.action_to_returnStoreSuccess

    public val showToolbar: Boolean = false

    public val showNavBar: Boolean = false

    /**
     * Each read builds a new Bundle, with the flags under "showToolbar" and "showNavBar" and the
     * id under "rmaId".
     */
    public override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("showToolbar", showToolbar)
            putBoolean("showNavBar", showNavBar)
            putString("rmaId", this@ActionToReturnStoreSuccess.rmaId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only rmaId is compared because both flags are false in every instance, so equal ids give
        // equal objects.
        return other is ActionToReturnStoreSuccess && rmaId == other.rmaId
    }

    override fun hashCode(): Int =
        (rmaId.hashCode() * 31 + showToolbar.hashCode()) * 31 + showNavBar.hashCode()

    override fun toString(): String =
        "ActionToReturnStoreSuccess(rmaId=$rmaId, showToolbar=false, showNavBar=false)"
}
