/*
 * Handles a reason tap by recording the chosen id in UI state at once, then running the navigation
 * logic in a coroutine.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import kotlinx.coroutines.flow.update
import app.rma.returns.ReturnReasonUiModel

internal class ReturnSelectReasonDialogOnReasonSelected(
    private val viewModel: ReturnSelectReasonViewModel
) : (ReturnReasonUiModel) -> Unit {
    override fun invoke(reason: ReturnReasonUiModel) {
        with(viewModel) {
            // This update runs synchronously before the launch, so the selection is shown while
            // onReasonClicked waits out its delay.
            mutableUiState.update {
                it.copy(selectedReasonId = reason.reasonId)
            }

            launchInViewModelScope("onReasonClicked", true) {
                onReasonClicked(reason = reason)
            }
        }
    }
}
