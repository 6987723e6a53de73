package com.renneno.ecommerce.data.repositories

/** The loyalty subscription's screens (declared nowhere; written from the onboarding's call): its run-up screens, in order. */
class LoyaltySubRepository(private val screenRepository: ScreenRepository) {
    suspend fun loadScreens() = screenRepository.getLoyaltySubOnboardScreens()
}
