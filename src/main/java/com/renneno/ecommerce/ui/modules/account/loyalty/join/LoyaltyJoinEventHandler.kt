/*
 * Turns each loyalty-join screen event into a view-model action: retrying, flipping the agreement
 * flag, posting navigation commands for regulations or links, or marking loading and starting the
 * join call. As a function type, an instance serves wherever a (LoyaltyJoinScreenEvents) -> Unit
 * callback is expected.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import com.renneno.ecommerce.data.api.enums.RegulationKind
import kotlinx.coroutines.flow.update
import loyaltyjoin.JoinLoyaltyProgram
import loyaltyjoin.LinkClicked
import loyaltyjoin.LoyaltyJoinScreenEvents
import app.loyalty.join.LoyaltyJoinToPrivacyPolicyAction
import loyaltyjoin.LoyaltyProgramRegulation
import loyaltyjoin.Retry
import loyaltyjoin.ToggleAgreement
import app.ui5.regulationState

internal class LoyaltyJoinEventHandler(private val viewModel: LoyaltyJoinViewModel) :
    (LoyaltyJoinScreenEvents) -> Unit {

    override fun invoke(event: LoyaltyJoinScreenEvents) {
        when (event) {

            Retry -> viewModel.retry()

            // update applies the copy to the current state as one step, so the toggle reads and
            // writes the same snapshot.
            ToggleAgreement -> viewModel.uiState.update {
                it.copy(
                    isAgreementAccepted = !it.isAgreementAccepted
                )
            }

            LoyaltyProgramRegulation -> viewModel.postCommand(
                regulationState(
                    RegulationKind.LOYALTY_PROGRAM
                )
            )

            is LinkClicked -> {
                val linkTag: String? = event.tag
                // Only the tags privacy_policy and general map to a destination; a null or any
                // other tag yields null, which is still passed to postCommand.
                val directions = when (linkTag) {
                    "privacy_policy" -> LoyaltyJoinToPrivacyPolicyAction()
                    "general" -> regulationState(RegulationKind.GENERAL)
                    else -> null
                }
                viewModel.postCommand(directions)
            }

            JoinLoyaltyProgram -> {
                // Loading is set before the coroutine starts, so the screen shows progress for the
                // whole join call.
                viewModel.uiState.update {
                    it.copy(isLoading = true)
                }

                viewModel.launchInViewModelScope("joinLoyaltyProgram", true) {
                    viewModel.joinLoyaltyProgram()
                }
            }
        }
    }
}
