package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.EasterEgg
import com.renneno.ecommerce.data.api.models.SetUserEasterEggBody
import com.renneno.ecommerce.data.api.models.UserEasterEggId
import app.core.RegionConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await as awaitListener
import app.cart5.AppPreferences
import app.network.api.RenneNoApi
import timber.log.Timber

/**
 * This repository is responsible for fetching
 * an easter egg offer
 */
class EasterEggRepository(
    private val goodylabsService: RenneNoApi,
    private val preferencesRepository: AppPreferences,
    private val configManager: RegionConfig,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val appScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    private val couponFlow = MutableSharedFlow<EasterEgg?>(replay = 0)
    val coupons = couponFlow.asSharedFlow()

    private val resetFlow = MutableSharedFlow<Unit?>(replay = 0)
    val resets = resetFlow.asSharedFlow()

    /**
     * Set only after an egg has been emitted; while true, fetchAndStart does nothing until reset
     * clears it.
     */
    private var started = false

    private var fetchJob: Job? = null

    /**
     * Cancels any fetch in flight, allows the next fetchAndStart to run again, and emits null on
     * both flows so collectors can clear their state.
     */
    fun reset() {
        fetchJob?.cancel()
        fetchJob = null
        started = false
        resetFlow.tryEmit(null)
        couponFlow.tryEmit(null)
    }

    /**
     * Does nothing when there is no auth token or an egg was already delivered.
     */
    fun fetchAndStart() {
        if (
            preferencesRepository.getAuthToken().isBlank() ||
            started
        ) {
            return
        }
        // Cancelling the previous job keeps at most one fetch running at a time.
        fetchJob?.cancel()
        fetchJob = appScope.launch(defaultDispatcher) {
            try {
                // Running inside coroutineScope lets the thrown exception reach the catch below.
                coroutineScope {
                    // The offer is asked for the user's loyalty level in Poland and Romania only.
                    val loyaltyLevel = if (RegionConfig.isPlOrRoCurrentLanguage(configManager)) {
                        preferencesRepository.getSavedLoyaltyData()?.loyaltyLevel?.id
                    } else {
                        null
                    }
                    val response = goodylabsService.getEasterEgg(loyaltyLevel).awaitListener()
                    // The isActive check keeps a fetch cancelled by reset from emitting a stale
                    // egg; a null egg is turned into an exception, so started stays false and a
                    // later call retries.
                    if (response.easterEgg != null && isActive) {
                        started = true
                        couponFlow.emit(response.easterEgg)
                    } else throw kotlinx.coroutines.CancellationException("egg id is null")
                }
            } catch (e: Exception) {
                // Every failure, cancellation included, ends here and is only logged.
                Timber.e(e, "fetch easter egg error")
            }
        }
    }

    /**
     * Network errors are not caught here and reach the caller.
     */
    suspend fun setUserEasterEgg(id: Int): Coupon? {
        val response =
            goodylabsService.setUserEasterEgg(SetUserEasterEggBody(UserEasterEggId(id))).awaitListener()
        // Takes the first coupon of the response, or null when there is none.
        val coupon = response.userEasterEgg.codemateResponse?.coupons?.firstOrNull()
        // Clears both flows like reset, but leaves started and fetchJob unchanged.
        resetFlow.emit(null)
        couponFlow.emit(null)
        return coupon
    }
}
