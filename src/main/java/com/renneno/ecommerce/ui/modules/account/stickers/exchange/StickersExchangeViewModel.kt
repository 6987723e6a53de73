package com.renneno.ecommerce.ui.modules.account.stickers.exchange

import androidx.navigation.NavDirections
import app.stickers.StickerPoolUiModel
import app.stickers.StickersToCouponListAction
import app.stickers.StickersToLoyaltyHistoryAction
import app.stickers.StickersUiState
import com.renneno.ecommerce.data.api.models.StickersPrizeType
import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The stickers exchange (declared nowhere; written from its fragment, handler and screen): the current pool with the
 * customer's count; the claim spends a full card's stickers for the pool's prize and opens it by the prize's type.
 */
class StickersExchangeViewModel(
    private val stickersRepository: StickersRepository,
) : BaseViewModel() {
    private val _state = MutableStateFlow(StickersUiState())
    val state = _state.asStateFlow()

    private val eventChannel = Channel<NavDirections>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private var poolId: String? = null

    init {
        loadData()
    }

    fun loadData() = launchInViewModelScope("loadData", allowInterrupt = true) {
        _state.update { it.copy(isLoading = true) }
        try {
            val poolData = stickersRepository.getCurrentPool()
            val pool = requireNotNull(poolData.poolData) { "No stickers pool data" }
            poolId = pool.id
            _state.update {
                it.copy(
                    pool = StickerPoolUiModel(
                        requireNotNull(pool.actionType) { "No action type" },
                        requireNotNull(pool.stickerPrize?.prizeType) { "No prize type" },
                        requireNotNull(poolData.userPrizeClaimed) { "No user prize claimed status" },
                        requireNotNull(poolData.userStickerCount) { "No user sticker count" },
                        requireNotNull(pool.maxStickersPerUser) { "No max stickers per user" },
                        pool.externalRegulationsId,
                        pool.moreInfoPageUrl,
                    )
                )
            }
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun claimPrize() = launchInViewModelScope("claimPrize") {
        // With no pool loaded there is nothing to claim.
        val pool = state.value.pool ?: return@launchInViewModelScope
        val id = poolId ?: return@launchInViewModelScope
        _state.update { it.copy(isLoading = true) }
        try {
            stickersRepository.claimPrize(id)
            eventChannel.send(
                when (pool.prizeType) {
                    StickersPrizeType.COUPON -> StickersToCouponListAction()
                    StickersPrizeType.POINTS -> StickersToLoyaltyHistoryAction()
                }
            )
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            _state.update { it.copy(isLoading = false) }
        }
    }
}
