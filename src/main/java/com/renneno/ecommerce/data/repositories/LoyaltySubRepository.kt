package com.renneno.ecommerce.data.repositories

import app.network.api.LoyaltyApi
import com.renneno.ecommerce.data.api.models.SubscriptionAgreement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * The loyalty subscription's screens (declared nowhere; written from the onboarding's and the regulations dialog's
 * calls): its run-up screens, in order, and the regulations' agreements, loaded and saved.
 */
class LoyaltySubRepository(private val screenRepository: ScreenRepository, private val subscriptionService: LoyaltyApi) {
    suspend fun loadScreens() = screenRepository.getLoyaltySubOnboardScreens()

    fun getAgreements() = rxSingle(Dispatchers.IO) { subscriptionService.getSubscriptionAgreements().data!! }

    /** The agreements given (null ones, slots the regulations had none for, are left out). */
    fun saveAgreements(agreements: List<SubscriptionAgreement?>) =
        rxCompletable(Dispatchers.IO) { subscriptionService.saveSubscriptionAgreements(mapOf("agreementsData" to agreements.filterNotNull())) }
}
