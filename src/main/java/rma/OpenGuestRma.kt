package rma

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The guest form's way on once the shop has sent the return link: the confirmation screen (RmaGuestConfirmFragment, whose
 * arguments are GuestConfirmArgs' email and orderNumber). The graph holds no destination or action for that screen (it
 * waits in pending/), so no action id is named and navigateSafe stays on the form.
 */
class OpenGuestRma(val email: String, val orderNumber: String) : NavDirections {
    override val actionId: Int get() = 0
    override val arguments: Bundle get() = Bundle().apply { putString("email", email); putString("orderNumber", orderNumber) }
}
