package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** To the dashboard (declared nowhere, written from the other coupon-not-assigned dialog's call): the global action. */
class DashboardDirection : NavDirections {
    override val actionId = R.id.action_global_to_dashboard
    override val arguments = Bundle()
}
