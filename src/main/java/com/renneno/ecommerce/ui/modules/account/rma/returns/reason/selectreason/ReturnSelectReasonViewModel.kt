/*
 * Holds the state for the reason picker. On creation it reads the navigation arguments, loads the
 * reason dictionary from the repository, maps it to UI models and preselects the reason already
 * set on the item whose sku equals currentSku. A click sets selectedReasonId at once and then
 * launches the follow-up call. The UI only reads uiState; every write goes through
 * mutableUiState.update.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import app.rma.returns.ReturnReasonListUiState
import app.rma.returns.ReturnReasonUiModel
import app.rma.returns.ReturnSelectReasonDialogFragmentArgs
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.onReasonClicked as goOn
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReturnSelectReasonViewModel(
    internal val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val args = ReturnSelectReasonDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    internal val mutableUiState = MutableStateFlow(
        ReturnReasonListUiState(
            isLoading = false,
            rmaReasons = emptyList(),
            selectedReasonId = null
        )
    )
    val uiState: StateFlow<ReturnReasonListUiState> = mutableUiState.asStateFlow()

    /**
     * This runs after args and mutableUiState are initialized, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("load_data") {

            // The result is null, and nothing is preselected, when items is null, no item matches
            // currentSku, or the matching item has no reason. With duplicate skus, the first match
            // wins.
            val selectedReason = args.rmaReturnData.items?.firstOrNull { it.sku == args.currentSku }?.reason

            val rmaReturnReasons = rmaRepository.getDictionary().reasons
            val rmaReturnReasonsUi = rmaReturnReasons.map { reason ->
                ReturnReasonUiModel(
                    reasonId = reason.id,
                    reasonName = reason.name
                )
            }

            // copy keeps isLoading as it was, and replaces both the list and the selection in a
            // single emission.
            mutableUiState.update {
                it.copy(
                    rmaReasons = rmaReturnReasonsUi,
                    selectedReasonId = selectedReason?.id
                )
            }
        }
    }

    /**
     * The selection is written synchronously, before the coroutine starts, so the badge moves on
     * the next frame regardless of how long goOn takes.
     */
    fun onReasonClicked(reason: ReturnReasonUiModel) {

        mutableUiState.update { it.copy(selectedReasonId = reason.reasonId) }
        // The picked reason goes on with the return's data (ReturnSelectReasonViewModelOnReasonClicked.kt).
        launchInViewModelScope("onReasonClicked", true) { goOn(reason) }
    }
}
