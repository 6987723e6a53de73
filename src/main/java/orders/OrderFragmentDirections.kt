package orders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import pl.com.renneno.ecommerce.R

/** Where the older order list leads (declared nowhere; written from its view model): the review of the bought products. */
object OrderFragmentDirections {
    fun writeReviews(productSkus: Array<String>): NavDirections = object : NavDirections {
        override val actionId = R.id.action_order_list_to_add_review
        override val arguments = bundleOf("productSkus" to productSkus)
    }

    /** Nothing left to review: the graph has no screen for it here, so the action has no destination. */
    fun proceedWithoutReviews(): NavDirections = ActionOnlyNavDirections(0)
}
