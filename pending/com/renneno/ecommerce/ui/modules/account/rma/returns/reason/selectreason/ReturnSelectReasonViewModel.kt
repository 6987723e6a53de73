package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the reason list and the current selection; the chosen reason goes back to the caller as a
 * dialog result.
 */
class ReturnSelectReasonViewModel(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val args = ReturnSelectReasonDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableUiState = MutableStateFlow(
        ReturnReasonListUiState(
            isLoading = false,
            rmaReasons = emptyList(),
            selectedReasonId = null
        )
    )
    val uiState: StateFlow<ReturnReasonListUiState> = mutableUiState.asStateFlow()

    init {
        // Loading starts once per view model, so rotation keeps the list without refetching.
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("load_data", showLoader = true) {

            // The previously chosen reason, if any, preselects its row once the list arrives.
            val selectedReason = args.rmaReturnData.reason

            val rmaReturnReasons = rmaRepository.getReturnReasons(
                orderSku = args.rmaReturnData.orderSku,
                trackingNumber = "",
                productId = args.currentSku,
            ).getOrThrow()
            val rmaReturnReasonsUi = rmaReturnReasons.map { reason ->
                ReturnReasonUiModel(
                    reasonId = reason.reasonId,
                    reasonName = reason.reasonName
                )
            }

            mutableUiState.update {
                it.copy(
                    rmaReasons = rmaReturnReasonsUi,
                    selectedReasonId = selectedReason?.reasonId
                )
            }
        }
    }

    fun onReasonClicked(reason: ReturnReasonUiModel) {

        // Selection is updated before dismissing so the badge is consistent if the pop is delayed.
        mutableUiState.update { it.copy(selectedReasonId = reason.reasonId) }
        sendDialogResult(
            ReturnSelectReasonDialogFragment.REQUEST_KEY, bundleOf(
                ReturnSelectReasonDialogFragment.BUNDLE_KEY_SELECTED_REASON_EXTRA to reason,
            )
        )
        // Popping after sending the result ensures the caller receives the chosen reason before
        // this dialog is gone.
        emitEvent(NavigationEvent.PopBackStack)
    }
}
