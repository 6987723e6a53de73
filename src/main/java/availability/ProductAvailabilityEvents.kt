package availability

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.availability4.ProductAvailabilityEvent
import pl.com.renneno.ecommerce.R

// The availability screen's events that the handler (ProductAvailabilityEventHandler) takes; written from it.

/** Load the stores again. */
object RetryClicked : ProductAvailabilityEvent

/** Ask to be told by e-mail when the size is back. */
object NotifyClicked : ProductAvailabilityEvent

/** Show products like this one (its recommended category). */
object SimilarProductsClicked : ProductAvailabilityEvent, AvailabilityNotifyEvent

/** Open the loyalty card. */
object LoyaltyCardClicked : ProductAvailabilityEvent

/** Go back to the saved e-mail, without its error. */
object ResetEmail : ProductAvailabilityEvent

/** From the availability screen to the loyalty card (the graph's global action to the card's preview). */
class ActionProductAvailabilityToLoyaltyCard : NavDirections by ActionOnlyNavDirections(R.id.action_global_to_loyalty_card_preview)
