package loyaltydashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.modules.loyaltyprogram.LoyaltyProgramLevel
import pl.com.renneno.ecommerce.R

// The programme dashboard's data and directions of another version (declared nowhere; written from its view model).

data class LoyaltyProgramDashboardData(
    val loyaltyCard: LoyaltyCard?,
    val coupons: List<Coupon>,
    val profile: LoyaltyProgramProfile?,
    val config: LoyaltyProgramConfig?,
    val loyaltyProgramLevel: LoyaltyProgramLevel?,
)

/** Whether the programme's code can be entered: while the shop's subscription is active (the code activates one). */
data class LoyaltyProgramConfig(val isLoyaltyProgramCodeEnabled: Boolean)

/** The points' history, by the dashboard's history action. */
class LoyaltyProgramPointsDirection : NavDirections {
    override val actionId: Int get() = R.id.action_dashboard_to_loyalty_history
    override val arguments: Bundle get() = Bundle()
}

/** The programme code's screen, which no graph holds (no version has its screen): its action is no graph's, so it leads nowhere. */
class LoyaltyProgramCodeDirection : NavDirections {
    override val actionId: Int get() = 0
    override val arguments: Bundle get() = Bundle()
}
