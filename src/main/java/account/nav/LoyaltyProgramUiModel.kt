package account.nav

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

/**
 * Values for showing loyalty status; only level may be null, while nextLevel and completedLevel
 * are never null.
 */
data class LoyaltyProgramUiModel(
    val points: Int,
    val pointsToNextLevel: Int,
    val level: LoyaltyLevel?,
    val nextLevel: LoyaltyLevel,
    val completedLevel: LoyaltyLevel,
    val isActive: Boolean,
    val isUserBanned: Boolean,
    val isExtraEliteUser: Boolean
)
