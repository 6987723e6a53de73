package app.loyalty.info

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab

/**
 * Immutable screen state; activePoints and inVerificationPoints are separate counts, and the
 * free-delivery texts may be null.
 */
data class LoyaltyProgramInfoUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val selectedTab: LoyaltyInfoTab,
    val activePoints: Int,
    val inVerificationPoints: Int,
    val isReferFriendVisible: Boolean,
    val isMilitaryVisible: Boolean,
    val freeDelivery: String?,
    val eliteFreeDelivery: String?,
    val storeCode: String,
)
