/*
 * Holds the state of the claim-reason step. It builds an initial loading state from the navigation
 * arguments, fetches the defect list from the repository once on creation, and exposes the result
 * as a read-only flow. Each screen event goes to a new ClaimReasonScreenEventHandler built around
 * this instance, which can reach the public mutableUiState.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import androidx.lifecycle.SavedStateHandle
import app.ui.rmareason.ClaimReasonFragmentArgs
import app.ui.rmareason.ClaimReasonUiModel
import app.ui.rmareason.ClaimReasonUiState
import app.ui.rmareason.ReasonItem
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ClaimReasonViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args = ClaimReasonFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * find returns the first product whose sku equals the claimed item's sku. It returns null when
     * nothing matches or item is null, and the screen then omits the product card.
     */
    val mutableUiState = MutableStateFlow(ClaimReasonUiState(true, args.rmaClaimData.products.find { it.sku == args.rmaClaimData.item?.sku }, emptyList(), null))
    val uiState = mutableUiState.asStateFlow()

    init {
        loadData()
    }

    /**
     * A fresh handler is built for every event, so any state it keeps itself is lost between
     * events.
     */
    fun onEvent(event: ReasonItem) = ClaimReasonScreenEventHandler(this).invoke(event)

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            val reasons = getClaimReasons()
            // update applies the copy atomically against the current value, so a selectedReasonId
            // set while loading survives.
            mutableUiState.update { it.copy(isLoading = false, complaintReasons = reasons) }
        }
    }

    // Defects without a numeric code or a label are skipped.
    private suspend fun getClaimReasons(): List<ClaimReasonUiModel> =
        rmaRepository.getDefects().mapNotNull { reason ->
            reason.value?.toIntOrNull()?.let { id ->
                reason.label?.let {
                    // For example, a defect with value "12" and a label becomes id 12. A value
                    // such as "abc" fails toIntOrNull and is dropped.
                    ClaimReasonUiModel(
                        id = id,
                        name = it,
                    )
                }
            }
        }
}
