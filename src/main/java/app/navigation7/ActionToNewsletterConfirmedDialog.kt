/*
 * Passes a newsletter confirmation code and id to the confirmation dialog. Both strings are added
 * to the Bundle that ContainerUtils.buildFlagBundle returns for isDialog true.
 */
package app.navigation7

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionToNewsletterConfirmedDialog(val code: String, val id: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_newsletterConfirmedDialog

    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle("isDialog", true).apply {
            putString("code", code)
            putString("id", id)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionToNewsletterConfirmedDialog

        if (code != other.code) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + id.hashCode()
        // The constant true (1231) is mixed in after code and id, following the toString order,
        // while equals compares only code and id.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToNewsletterConfirmedDialog(code=$code, id=$id, isDialog=true)"
    }
}
