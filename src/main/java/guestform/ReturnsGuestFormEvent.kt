package guestform

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.OrderItem
import pl.com.renneno.ecommerce.R

/** The other version's guest return form's events (declared nowhere; written from the screen's and view model's calls). */
sealed interface ReturnsGuestFormEvent

data class OrderNumberChanged(val value: String) : ReturnsGuestFormEvent

data class EmailChanged(val value: String) : ReturnsGuestFormEvent

object NextClicked : ReturnsGuestFormEvent

/** The form's ways on, which no graph of this build has: the confirmation ("check your e-mail") with the pair. */
data class NavigateToNext(val email: String, val orderNumber: String) : NavDirections {
    override val actionId: Int get() = R.id.action_returns_guest_form_to_confirm
    override val arguments get() = bundleOf("email" to email, "orderNumber" to orderNumber)
}

/** The order opened by the e-mailed token, with its lines. */
data class OrderLoaded(val order: Order, val rmaToken: String, val items: List<OrderItem>, val orderIncrementId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_returns_guest_form_to_order
    override val arguments get() = bundleOf("order" to order, "rmaToken" to rmaToken, "items" to ArrayList(items), "orderIncrementId" to orderIncrementId)
}
