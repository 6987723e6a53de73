package donationstart

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The giving-away start's way home (declared nowhere; written from its callers): the graph's `action_global_to_dashboard`. */
class ActionDonationStartToHome : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_dashboard
    override val arguments: Bundle get() = Bundle()
}
