/*
 * A navigation direction to the confirm dialog destination that carries an email. Its arguments
 * always include isDialog set to true, so equality and hashing depend on the email alone.
 */
package app.account

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToConfirmDialog(
    val email: String,
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToConfirmDialog) {
            return false
        }
        if (email != other.email) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // The constant true hash is mixed in, so objects with equal emails still get equal hashes,
        // which keeps hashCode consistent with equals.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String = "ActionToConfirmDialog(email=$email, isDialog=true)"

    override val actionId: Int
        get() = R.id.action_to_confirm_dialog

    /**
     * A new Bundle is built on every read, with the keys "isDialog" and "email".
     */
    override val arguments: Bundle
        get() = bundleOf("isDialog" to true, "email" to email)
}
