/*
 * Maps each ReasonItem event from the reason screen onto the view model: ReasonClicked records the
 * chosen id in UI state, Retry calls retry, and Continue posts ActionToClaimSolution for the next
 * step.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import kotlinx.coroutines.flow.update
import app.ui.rmareason.ActionToClaimSolution
import rmareason.Continue
import app.ui.rmareason.ReasonClicked
import app.ui.rmareason.ReasonItem
import rmareason.Retry

internal class ClaimReasonScreenEventHandler(
    private val viewModel: ClaimReasonViewModel,
) : (ReasonItem) -> Unit {
    override fun invoke(event: ReasonItem) {
        viewModel.run {
            when (event) {
                is ReasonClicked -> {
                    val reasonId = event.reasonId
                    mutableUiState.update { it.copy(selectedReasonId = reasonId) }
                }

                Retry -> retry()

                Continue -> {
                    // Continue does nothing until a reason has been clicked; after that, the
                    // chosen id is written as defectId into a copy of the claim data, and a null
                    // item stays null.
                    uiState.value.selectedReasonId?.let { reasonId ->
                        val claimData = args.rmaClaimData
                        postCommand(
                            ActionToClaimSolution(
                                claimData.copy(
                                    item = claimData.item?.copy(defectId = reasonId),
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }
}
