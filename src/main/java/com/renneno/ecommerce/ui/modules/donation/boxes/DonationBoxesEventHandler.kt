/*
 * Maps each donation boxes screen event to one action on the shared DonationBoxesViewModel: a
 * state update, a navigation or message command, or a retry.
 */
package com.renneno.ecommerce.ui.modules.donation.boxes

import com.renneno.ecommerce.data.api.enums.RegulationKind
import app.donation.ActionToClothesGivingAwayAddress
import donationboxes.ContinueClick
import donationboxes.DonationBoxesEvent
import app.donation.DonationBoxesViewModel
import donationboxes.InpostClick
import donationboxes.RegulationClick
import donationboxes.RetryClick
import app.donation.UpdateBoxesNumber
import kotlinx.coroutines.flow.update
import app.navigation7.ActionToRegulationElement
import pl.com.renneno.ecommerce.R

class DonationBoxesEventHandler(private val viewModel: DonationBoxesViewModel) : (DonationBoxesEvent) -> Unit {
    override fun invoke(event: DonationBoxesEvent) {
        when (event) {
            is UpdateBoxesNumber -> {
                // Digits are kept and then parsed: "3a" gives 3, "abc" gives null, and a number
                // too large for Int gives null.
                val newExtractedValue = event.numberOfBoxes.filter { it.isDigit() }.ifBlank { null }?.toIntOrNull()
                // Any non-empty input that yields no positive number is an error, e.g. "0", "abc"
                // or a too-large value; empty input clears the error.
                val error = if (event.numberOfBoxes.isNotEmpty() && (newExtractedValue ?: 0) <= 0) {
                    R.string.clothes_giving_away_boxes_input_error_negative
                } else {
                    null
                }
                // Empty input resets the count to null and disables Continue; otherwise Continue
                // is enabled only when no error was set.
                viewModel.uiState.update { it.copy(numberOfBoxes = if (event.numberOfBoxes.isNotEmpty()) newExtractedValue else null, errorMessage = error, isContinueButtonEnabled = event.numberOfBoxes.isNotBlank() && error == null) }
            }
            RegulationClick -> {
                viewModel.postCommand(ActionToRegulationElement(-1, RegulationKind.UDO))
            }
            RetryClick -> viewModel.retry()
            ContinueClick -> {
                // Setting this makes the dialog dismiss itself; the command that follows sends a
                // missing count as 0.
                viewModel.closeEvent.value = true
                viewModel.postCommand(ActionToClothesGivingAwayAddress(viewModel.uiStateFlow.value.givingAwayType, viewModel.uiStateFlow.value.numberOfBoxes ?: 0))
            }
            InpostClick -> viewModel.postMessage("https://inpost.pl/znajdz-paczkomat")
        }
    }
}
