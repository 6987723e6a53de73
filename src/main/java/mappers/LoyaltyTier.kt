package mappers

import app.util.LoyaltyLevelMapper
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.loyaltyprogram.info.LoyaltyProgramInfoProfile

/** The programme level a profile has reached (another version's info; declared nowhere): the build's level of it. */
class LoyaltyTier(val level: LoyaltyLevel?) {
    /** Whether the profile has reached a level the programme knows. */
    fun isAchieved(): Boolean = level != null
}

fun loyaltyTier(profile: LoyaltyProgramInfoProfile) = LoyaltyTier(LoyaltyLevelMapper.map(profile.profile))
