package loyaltydashboard

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.SubscriptionConfig
import dashboarditems.LoyaltyCardItem

// The loyalty card dashboard's data and taps (declared nowhere; written from its load). Nothing in the build follows the taps.

data class DashboardData(
    val coupons: List<Coupon>,
    val customer: Customer?,
    val config: SubscriptionConfig?,
    val card: LoyaltyCardItem?,
)

data class SubscriptionSettingsMessage(val openedFromOob: Boolean)

data class BenefitsLandingPageMessage(val landingPageId: String)
