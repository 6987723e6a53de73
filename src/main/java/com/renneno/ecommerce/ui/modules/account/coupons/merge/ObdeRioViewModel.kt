/*
 * Loads the user's coupons in the RENNENO_TEAM group, tracks which ones the user has selected, and
 * asks the loyalty program repository to merge them. All screen state lives in one
 * MutableStateFlow, exposed read-only as uiState, and one-shot signals for leaving the screen go
 * through a channel exposed as eventFlow. Loading starts at construction. A successful merge sends
 * an event and then reloads the list.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.merge

import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import app.compose2.CouponClicked
import app.compose2.CouponEvent
import app.compose2.ObdeRioUiState
import common.MergeClicked
import app.compose.lambdas.toUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import coupongroups.toCouponGroupType

class ObdeRioViewModel(
    private val welbeNixRepository: WelbeNixRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
) : BaseViewModel() {

    /**
     * Starts not loading, with no coupons and no selection; the load started in init sets
     * isLoading right away.
     */
    private val mutableUiState =
        MutableStateFlow(
            ObdeRioUiState(isLoading = false, coupons = emptyList(), selectedCouponIds = emptyList()),
        )
    val uiState = mutableUiState.asStateFlow()

    /**
     * A buffered channel keeps the event until it is collected, so a success sent while the
     * screen is stopped is delivered once on return rather than lost or replayed.
     */
    private val eventChannel = Channel<Unit>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        retry()
    }

    override fun retry() {
        loadData()
    }

    /** The screen's events: back closes the screen (the fragment goes back on any event), the rest are the merge's. */
    fun onEvent(event: ObdeRioEvent) {
        when (event) {
            ObdeRioEvent.BackClicked -> eventChannel.trySend(Unit)
            is CouponEvent -> handleEvent(event)
        }
    }

    fun handleEvent(event: CouponEvent) {
        when (event) {
            CouponEvent.Retry -> retry()
            is CouponClicked -> mutableUiState.update {
                it.copy(
                    selectedCouponIds = if (it.selectedCouponIds.contains(event.couponId)) {
                        it.selectedCouponIds - event.couponId
                    } else {
                        it.selectedCouponIds + event.couponId
                    },
                )
            }
            // Reads the selection at click time. An empty selection sends no request and leaves
            // isLoading unchanged.
            MergeClicked -> uiState.value.selectedCouponIds.run {
                if (this.isNotEmpty()) {
                    mergeSelectedCoupons(this)
                }
            }
        }
    }

    private fun loadData() {
        mutableUiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", false) {
            try {
                // Keeps only coupons that map to RENNENO_TEAM and converts them to UI models,
                // replacing the previous list.
                val coupons = welbeNixRepository.getCoupons()
                    .filter { coupon -> coupon.toCouponGroupType() == CouponGroupType.RENNENO_TEAM }
                    .map { coupon -> coupon.toUiModel() }
                mutableUiState.update { it.copy(coupons = coupons) }
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // Runs in finally, so a failed fetch does not leave the loading flag on.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun mergeSelectedCoupons(couponIds: List<String>) {
        mutableUiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("mergeSelectedCoupons") {
            try {
                loyaltyProgramRepository.mergeCoupons(couponIds)
                // Sent before the reload, so the fragment navigates up while the refresh runs.
                eventChannel.trySend(Unit)
                retry()
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // This can clear isLoading while the reload started by retry is still running,
                // because that load runs in its own coroutine.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
