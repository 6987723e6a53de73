package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.EasterEgg
import app.core.RegionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.util.LoyaltyLevelMapper
import network.awaitListener
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

class EasterEggRepository(
    private val apiService: ApiService,
    private val configManager: ConfigManager,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val appScope: CoroutineScope,
    private val couponFlow: MutableSharedFlow<EasterEgg>,
    private val resetFlow: MutableSharedFlow<EasterEgg>
) {

    private var started = false

    fun fetchAndStart() = appScope.launch {
        // Any failure, including the 404 case, yields null, and the coroutine returns before
        // either flow emits.
        val easterEgg = try {
            apiService.getEasterEgg(
                tagsId = if (RegionConfig.isPlOrRoCurrentLanguage(configManager)) {
                    LoyaltyLevelMapper.fromProfile(loyaltyProgramRepository.getProfile())?.tagId
                } else {
                    null
                }
            ).awaitListener().easterEgg
        } catch (e: Exception) {
            // A 404 means no easter egg is currently available
            if (e is ApiException && e.code == 404) {
                started = true
                Logger.debug("Easter egg - no available")
            } else {
                Logger.error(e)
            }
            null
        } ?: return@launch

        started = true

        val easterEggWithPosition = if (easterEgg.listingPosition == null) {
            // A missing position becomes a random value from 0 to 19 inclusive.
            easterEgg.copy(listingPosition = Random.nextInt(20))
        } else {
            easterEgg
        }

        // Both timers start together and run concurrently, so the toast and reset delays are
        // measured from the same moment, not chained.
        launch {
            Logger.debug("Easter egg message - delay ${easterEggWithPosition.toastDelayInSeconds} seconds")
            delay(easterEggWithPosition.toastDelayInSeconds.seconds)
            couponFlow.emit(easterEggWithPosition)
        }

        launch {
            Logger.debug("Easter egg - delay ${easterEggWithPosition.delayInSeconds} seconds")
            delay(easterEggWithPosition.delayInSeconds.seconds)
            resetFlow.emit(easterEggWithPosition)
        }
    }
}
