package com.renneno.ecommerce.data.repositories

import app.network.api.LoyaltyApi
import com.renneno.ecommerce.data.api.exceptions.ActivateSubscriptionCodeException
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.SubscriptionAgreement
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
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

    /** Activates the customer's subscription by its [code]; a code the shop refuses (400) is an [ActivateSubscriptionCodeException]. */
    suspend fun activateSubscriptionCode(code: String) = try {
        subscriptionService.activateSubscriptionCode(mapOf("code" to code))
    } catch (e: Exception) {
        throw if (((e as? ApiException)?.code ?: (e as? HttpException)?.code()) == 400) ActivateSubscriptionCodeException() else e
    }
}
