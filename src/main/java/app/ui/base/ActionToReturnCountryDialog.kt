/*
 * Describes navigation to the return country dialog. The action id picks the destination, and the
 * bundle carries the country codes plus an isDialog flag.
 */
package app.ui.base

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToReturnCountryDialog(val countryCodes: Array<String>) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // isDialog is always true because the class has no field for it.
            bundle.putBoolean("isDialog", true)
            bundle.putStringArray("countryCodes", countryCodes)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_to_returnCountryDialog

    /**
     * Hashes the array's contents rather than its identity, then folds in the constant true flag.
     */
    override fun hashCode(): Int = countryCodes.contentHashCode() * 31 + true.hashCode()

    override fun toString(): String =
        "ActionToReturnCountryDialog(countryCodes=" + countryCodes.contentToString() + ", isDialog=true)"
}
