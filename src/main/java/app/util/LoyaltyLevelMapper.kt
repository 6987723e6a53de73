package app.util

import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

/** The loyalty level a profile has reached: its current level number (LoyaltyLevel.id), null when unknown. */
object LoyaltyLevelMapper {
    fun map(profile: LoyaltyProgramProfile): LoyaltyLevel? =
        LoyaltyLevel.entries.firstOrNull { it.id == profile.detailedLoyaltyData.currentLevel }
}
