/*
 * Holds one immutable snapshot of the loyalty program info screen; only guest status, selected tab
 * and store code must be given, and everything else defaults to off, zero or null.
 */
package app.loyalty.info

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab

data class LoyaltyProgramInfoUiState(
    val isLoading: Boolean = false,
    val isGuest: Boolean,
    val selectedTab: LoyaltyInfoTab,
    val activePoints: Int = 0,
    val inVerificationPoints: Int = 0,
    val isReferFriendVisible: Boolean = false,
    val isMilitaryVisible: Boolean = false,
    val freeDelivery: String? = null,
    val eliteFreeDelivery: String? = null,
    val storeCode: String,
)
