package com.renneno.ecommerce.data.repositories

import kotlinx.coroutines.rx3.rxSingle
import loyaltydashboard.LoyaltyProgramConfig

/**
 * The programme's profile, config and rejoining as another version's dashboard reads them (declared nowhere; written
 * from its calls), over the build's programme and subscription sources.
 */
class LoyaltyPointsHistoryRepository(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val subscriptionRepository: SubscriptionRepository,
) {
    suspend fun getLoyaltyProgramProfile() = loyaltyProgramRepository.getProfile()

    fun getLoyaltyProgramConfig() = rxSingle {
        LoyaltyProgramConfig(isLoyaltyProgramCodeEnabled = subscriptionRepository.getSubscriptionConfig().isActive == true)
    }

    suspend fun rejoinLoyaltyProgram() = loyaltyProgramRepository.subscriptionService.rejoinLoyaltyProgram()
}
