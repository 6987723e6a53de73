package donationstart

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The giving-away start's step to choosing how the clothes go (declared nowhere; written from its caller): the rules,
 * whose courier and by-hand choices are their `Select*Action`s (the graph's `action_to_clothesGivingAwayRules`).
 */
class ActionDonationStartToSelect : NavDirections {
    override val actionId: Int get() = R.id.action_to_clothesGivingAwayRules
    override val arguments: Bundle get() = Bundle()
}
