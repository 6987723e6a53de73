package account.nav

import calendar.EventUiModel
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyProgramConfig
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import java.time.LocalDate

/**
 * The account tab's state (AccountViewModel's, which AccountScreen shows as its AccountState): a guest has no name,
 * avatar, coupons or loyalty data; a signed-in customer has them as loaded.
 */
data class AccountUiState(
    val isGuest: Boolean,
    val storeCode: String? = null,
    val isRmaEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val avatar: String? = null,
    val userName: String? = null,
    val loyaltyProgramDetails: LoyaltyProgramConfig? = null,
    val selectedCouponPage: Int? = null,
    val coupons: List<Coupon>? = null,
    val activities: List<PromotionalActivity>? = null,
    val unreadMessagesCount: Int? = null,
    val isAppUpdateAvailable: Boolean = false,
    val isBrileMexEnabled: Boolean = false,
    val isStickersVisible: Boolean = false,
    val isIgnEnabled: Boolean = false,
    val isArEnabled: Boolean = false,
    val calendarEvents: List<EventUiModel>? = null,
    val isMiniGameEnabled: Boolean = false,
    val teamStatusConfig: ConfigButtonUiModel? = null,
    val jumpSkiConfig: ConfigButtonUiModel? = null,
    val isLoyaltyCardVisible: Boolean = false,
    val loyaltyCard: LoyaltyCard? = null,
    val loyaltyProgramProfile: LoyaltyProgramProfile? = null,
    val couponsPage: AccountCouponsPageType = AccountCouponsPageType.ACTIVE_COUPONS,
    val selectedCalendarDate: LocalDate = LocalDate.now(),
    val isCalendarLoading: Boolean = false,
    val extraEliteConfig: ConfigButtonUiModel? = null,
) {
    /** The loyalty levels (the header's card, the coupons) show where the language has a loyalty programme. */
    val isLoyaltyLevelsVisible: Boolean get() = loyaltyProgramDetails?.isActive == true

    /** The coupons' tabs (active coupons, activities) are for a signed-in customer. */
    val isCouponTabsVisible: Boolean get() = !isGuest

    /** The calendar's events of the selected day (null: no calendar). */
    val currentDayEvents: List<EventUiModel>? get() = calendarEvents

    /** The customer's place in the loyalty programme, from the loaded profile (null for a guest or without a profile). */
    val loyaltyProgram: LoyaltyProgramUiModel?
        get() = loyaltyProgramProfile?.let { profile ->
            val level = LoyaltyLevel.entries.firstOrNull { it.id == profile.detailedLoyaltyData.currentLevel }
            val next = profile.detailedLoyaltyData.nextLevelDetails
            LoyaltyProgramUiModel(
                points = profile.loyaltyPoints,
                pointsToNextLevel = next.pointsToNextLevel,
                level = level,
                nextLevel = LoyaltyLevel.entries.firstOrNull { it.id == next.nextLevel } ?: LoyaltyLevel.entries.last(),
                completedLevel = LoyaltyLevel.entries.firstOrNull { it.id == profile.highestLoyaltyThresholdReached } ?: LoyaltyLevel.BRONZE,
                isActive = profile.isOutOfLoyaltyProgram != true,
                isUserBanned = profile.isBanned == true,
                isExtraEliteUser = profile.isExtraEliteUser == true,
            )
        }
}
