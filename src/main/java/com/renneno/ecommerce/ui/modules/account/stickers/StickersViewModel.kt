/*
 * Holds the stickers screen state and fills it from the stickers repository. loadData fetches the
 * current pool and the accepted pool consents in parallel and stores the consents and pool id in
 * public fields. It then checks each required pool field and publishes a StickerPoolUiModel
 * through stateHolder. navigateToInfo reads the more-info URL from that published pool, falling
 * back to the store config, and posts a navigation command. Both methods set isLoading around
 * their work and pass any exception to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.stickers

import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.navigation7.ActionGlobalToWebview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation.QueryLinkNavigator
import app.stickers.StickerPoolUiModel
import app.stickers.StickersUiState

class StickersViewModel(
    private val stickersRepository: StickersRepository,
    private val storeRepository: StoreRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
) : BaseViewModel() {
    /**
     * This is the mutable backing state; outside readers only get the read-only stateHolder view
     * of it.
     */
    private val _state = MutableStateFlow(StickersUiState())
    val stateHolder = _state.asStateFlow()

    /**
     * Both fields are written on each loadData run before the null checks, so they are updated
     * even when the pool later fails validation.
     */
    var poolTitle: String? = null
    var acceptedPoolIds = listOf<String>()

    init {
        loadData()
    }

    /**
     * loadData is also started from init, so a single view model can trigger it twice.
     */
    override fun onInit() {
        loadData()
    }

    fun loadData() = launchInViewModelScope("loadData", allowInterrupt = true) {
        _state.update { it.copy(isLoading = true) }
        try {
            // coroutineScope makes a failure in either request cancel the other and rethrow here,
            // so the catch below sees it.
            coroutineScope {
                val poolAsync = async { stickersRepository.getCurrentPool() }
                val acceptedPoolsIdsAsync = async { stickersRepository.getAcceptedPoolConsents() }

                val poolData = poolAsync.await()
                val acceptedPoolsIds = acceptedPoolsIdsAsync.await()

                acceptedPoolIds = acceptedPoolsIds
                poolTitle = poolData.poolData?.id

                // Each requireNotNull throws IllegalArgumentException with its message. The catch
                // below hands it to handleCoroutineException, and the pool in state keeps its
                // previous value.
                requireNotNull(poolData.poolData) { "No stickers pool data" }
                val userStickerCount =
                    requireNotNull(poolData.userStickerCount) { "No user sticker count" }
                val userPrizeClaimed =
                    requireNotNull(poolData.userPrizeClaimed) { "No user prize claimed status" }
                val prizeType =
                    requireNotNull(poolData.poolData?.stickerPrize?.prizeType) { "No prize type" }
                val actionType = requireNotNull(poolData.poolData?.actionType) { "No action type" }
                val maxStickersPerUser =
                    requireNotNull(poolData.poolData?.maxStickersPerUser) { "No max stickers per user" }

                _state.update {
                    it.copy(
                        pool = StickerPoolUiModel(
                            actionType,
                            prizeType,
                            userPrizeClaimed,
                            userStickerCount,
                            maxStickersPerUser,
                            poolData.poolData?.externalRegulationsId,
                            poolData.poolData?.moreInfoPageUrl,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            // This runs on success, failure and cancellation alike, so a finished load always
            // clears isLoading.
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun navigateToInfo() = launchInViewModelScope("navigateToInfo", allowInterrupt = true) {
        _state.update { it.copy(isLoading = true) }
        try {
            // A blank pool URL falls back to the one from the store config.
            val url = requireNotNull(
                stateHolder.value.pool?.moreInfoPageUrl?.takeUnless { it.isBlank() }
                    ?: storeRepository.getStoreConfig().stickersMoreInfoPageUrl
            ) { "No stickers info URL in store config" }

            if (url.startsWith("https://")) {
                postCommand(ActionGlobalToWebview("", url, true, false))
            } else {
                postCommand(queryLinkNavigator.resolveCommand(url))
            }
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            _state.update { it.copy(isLoading = false) }
        }
    }
}
