/*
 * Navigation action to the cart's generic error dialog. Only errorMessage varies; isDialog is
 * always true and isBackMode always false in the bundle.
 */
package app.cart6

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToCartGenericError(
    val errorMessage: String,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_cart_generic_error

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("isDialog", true)
        __result.putString("errorMessage", this@ActionToCartGenericError.errorMessage)
        __result.putBoolean("isBackMode", false)
        return __result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionToCartGenericError) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorMessage.hashCode()
        // The fixed flags still enter the hash: Boolean hashes are 1231 for true and 1237 for
        // false. Equal messages therefore always give equal hashes.
        result = 31 * result + true.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToCartGenericError(errorMessage=$errorMessage, isDialog=true, isBackMode=false)"
    }
}
