/*
 * Groups the loyalty card, program profile, level and card template into one value; each can be
 * null on its own, and as a data class it gets value equality and copy.
 */
package app.navigation4

import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

internal data class DashboardState(
    val loyaltyCard: LoyaltyCard?,
    val loyaltyProgramProfile: LoyaltyProgramProfile?,
    val loyaltyLevel: LoyaltyLevel?,
    val loyaltyCardTemplate: LoyaltyCardTemplate?,
)
