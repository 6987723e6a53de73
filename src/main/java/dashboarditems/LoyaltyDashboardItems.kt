package dashboarditems

import com.renneno.ecommerce.ui.modules.loyaltyprogram.LoyaltyProgramLevel
import com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.RecyclerItem

// The programme dashboard's rows of another version (declared nowhere; written from its view model). Their texts
// and icons are that version's resource numbers, which this build's resources don't hold.

/** The customer's points, the next level's threshold, their levels, and the points' and rejoin taps. */
data class LoyaltyPointsItem(
    val points: Int,
    val nextLevelPoints: Int,
    val level: LoyaltyProgramLevel?,
    val nextLevel: LoyaltyProgramLevel?,
    val currentLevel: LoyaltyProgramLevel?,
    val isInProgram: Boolean,
    val isMaxLevel: Boolean,
    val onPointsClick: () -> Unit,
    val onRejoinClick: () -> Unit,
)

/** The customer's card: its level (while in the programme), number and whether they are a member. */
data class LoyaltyCardItem(val level: LoyaltyProgramLevel?, val number: String, val isMember: Boolean)

/** The coupons' carousel, whose more tap opens the coupon list. */
data class CouponsCarouselItem(val items: List<Any>, val onClick: () -> Unit)

/** A button row: its text, description and badge, and its tap. */
data class DashboardButtonItem(
    val buttonText: Int,
    val description: Int? = null,
    val badgeDrawableRes: Int,
    val onClick: () -> Unit,
)

// The loyalty card dashboard's rows (declared nowhere; written from its load).

data class LoyaltyCardRecyclerItem(val loyaltyCardItem: LoyaltyCardItem?, val isSubscribed: Boolean) : RecyclerItem

data class CouponCarouselRecyclerItem(val items: List<Any>, val onMoreClick: () -> Unit) : RecyclerItem

data class ActionRecyclerItem(
    val titleRes: Int,
    val description: Int? = null,
    val iconRes: Int,
    val iconBackgroundRes: Int? = null,
    val iconTintRes: Int? = null,
    val onClick: () -> Unit,
) : RecyclerItem
