package extensions

import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.modules.loyaltyprogram.LoyaltyProgramLevel

/** The programme level of a profile (declared nowhere; written from the programme dashboard): its current level, numbered from 1. */
fun LoyaltyProgramProfile.toLoyaltyProgramLevel(): LoyaltyProgramLevel? =
    LoyaltyProgramLevel.entries.firstOrNull { it.tier + 1 == detailedLoyaltyData.currentLevel }
