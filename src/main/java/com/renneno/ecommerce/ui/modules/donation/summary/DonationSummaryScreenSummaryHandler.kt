/*
 * Applies summary screen events to the view model's mutable state, or turns them into commands and
 * coroutine launches. It is a function of SummaryEvent, so it can be passed directly wherever an
 * event callback is expected. Each call first handles the event and then recomputes
 * enableContinueButton from the updated state. The button flag therefore follows every change,
 * including events that change no field.
 */
package com.renneno.ecommerce.ui.modules.donation.summary

import com.renneno.ecommerce.data.api.enums.RegulationKind
import app.donation.summary.ActionToClothesGivingAwayAddress
import app.donation.summary.ClickAddToCart
import app.donation.summary.ClickBack
import app.donation.summary.ClickClose
import app.donation.summary.ClickInfo
import app.donation.summary.ClickShare
import app.donation.summary.ClickSwipe
import app.donation.summary.ClickVariant
import app.donation.summary.ClickWishlist
import app.donation.summary.ClickZoom
import app.donation.summary.DateSelected
import app.donation.summary.LinkClicked
import app.donation.summary.SummaryEvent
import kotlinx.coroutines.flow.update
import app.navigation7.ActionToRegulationElement

internal class DonationSummaryScreenSummaryHandler(
    private val viewModel: DonationSummaryViewModel
) : (SummaryEvent) -> Unit {

    override fun invoke(it: SummaryEvent) {
        handleSummaryEvent(it)
    }

    /**
     * Example: with a date chosen and courier flags 1 and 2 both off, Continue stays disabled.
     * After ClickShare and ClickZoom set both flags, the recompute enables it, and a second
     * ClickZoom disables it again.
     */
    private fun handleSummaryEvent(it: SummaryEvent) {
        // The flow is captured once; every branch and the final recompute update this same flow,
        // and update applies each change to its current value.
        val state = viewModel.mutableState
        when (it) {
            is ClickClose -> {
                viewModel.retry()
            }

            is LinkClicked -> {
                // Only the three known keys map to a regulation kind; any other url gives null,
                // and no command is posted.
                val kind = when (it.url) {
                    "privacy" -> RegulationKind.PRIVACY_POLICY
                    "general" -> RegulationKind.GENERAL
                    "udo" -> RegulationKind.UDO
                    else -> null
                }
                if (kind != null) {
                    viewModel.postCommand(
                        ActionToRegulationElement(-1, kind)
                    )
                }
            }

            is DateSelected -> {
                // Stores the picked date; the Continue rule below only requires that dateSelection
                // is non-null.
                state.update { current ->
                    current.copy(
                        dateSelection = it.date
                    )
                }
            }

            is ClickBack -> {
                // Interrupting, so a second tap starts another submission, the running one
                // cancelled.
                viewModel.launchInViewModelScope(
                    "submit_giving_away_summary",
                    allowInterrupt = true,
                    block = DonationSummarySubmitForm(viewModel)
                )
            }

            is ClickInfo -> {
                // The box count and type come from the screen arguments, while the address is
                // whatever the state holds at the moment of the click.
                val params = viewModel.summaryArgs
                viewModel.postCommand(
                    ActionToClothesGivingAwayAddress(
                        params.numberOfBoxes,
                        state.value.address,
                        params.givingAwayType
                    )
                )
            }

            is ClickAddToCart -> {
                // Each agreement branch flips one flag, so a repeated event unchecks it again and
                // the result depends on how many times the event fired.
                state.update { current ->
                    current.copy(
                        isAgreement1ManualChecked = !current.isAgreement1ManualChecked
                    )
                }
            }

            is ClickWishlist -> {
                state.update { current ->
                    current.copy(
                        isAgreement2ManualChecked = !current.isAgreement2ManualChecked
                    )
                }
            }

            is ClickShare -> {
                state.update { current ->
                    current.copy(
                        isAgreement1CourierChecked = !current.isAgreement1CourierChecked
                    )
                }
            }

            is ClickZoom -> {
                state.update { current ->
                    current.copy(
                        isAgreement2CourierChecked = !current.isAgreement2CourierChecked
                    )
                }
            }

            is ClickVariant -> {
                state.update { current ->
                    current.copy(
                        isAgreement3CourierChecked = !current.isAgreement3CourierChecked
                    )
                }
            }

            is ClickSwipe -> {
                // Courier flags 3 and 4, toggled by ClickVariant and ClickSwipe, take no part in
                // the Continue rule below.
                state.update { current ->
                    current.copy(
                        isAgreement4CourierChecked = !current.isAgreement4CourierChecked
                    )
                }
            }
        }
        // Continue needs a date plus either the manual agreement or both first courier agreements
        state.update { current ->
            current.copy(
                enableContinueButton = current.dateSelection != null &&
                    (
                        current.isAgreement1ManualChecked || (
                            current.isAgreement1CourierChecked &&
                                current.isAgreement2CourierChecked
                            )
                        )
            )
        }
    }
}
