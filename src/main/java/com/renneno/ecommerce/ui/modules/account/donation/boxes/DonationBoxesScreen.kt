/*
 * Shows the shared boxes content driven by this view model's state and renames the content's
 * events into the view model's own events before handing them on. On each recomposition the state
 * is copied field by field into the content's ui state. Every tap goes through one handler that is
 * remembered per view model.
 */
package com.renneno.ecommerce.ui.modules.account.donation.boxes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.donation.DonationBoxesUiState
import app.donation.UpdateBoxesNumber
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesContent
import donationboxes.BackClicked
import donationboxes.ContinueClick
import donationboxes.DonationBoxesViewModel
import donationboxes.QuantityChanged
import donationboxes.RegulationClick
import donationboxes.RegulationClicked
import donationboxes.RetryClick
import donationboxes.SubmitClicked
import donationboxes.DonationBoxesViewModel as ViewModel

/**
 * The account version's boxes (declared nowhere; written from its dialog): the build's boxes content on this
 * version's state, its taps handed to [DonationBoxesScreenEventHandler] under this version's names.
 */
@Composable
fun DonationBoxesScreen(viewModel: DonationBoxesViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen shows the last value collected before that.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model, the handler is rebuilt only when a different view model is passed,
    // not on every recomposition.
    val handler = remember(viewModel) {
        DonationBoxesScreenEventHandler(1, viewModel, ViewModel::class.java, "onEvent", "onEvent(Ldonationboxes/DonationBoxesEvent;)V", 0)
    }
    DonationBoxesContent(
        uiState = DonationBoxesUiState(state.givingAwayType, state.quantity, state.error, state.isSubmitEnabled),
        onEvent = {
            handler.invoke(
                when (it) {
                    is UpdateBoxesNumber -> QuantityChanged(it.numberOfBoxes)
                    // The object events match by equality, so each maps to exactly one
                    // counterpart, and a retry is sent as BackClicked. Any event not listed here
                    // reaches the handler unchanged.
                    RegulationClick -> RegulationClicked
                    ContinueClick -> SubmitClicked
                    RetryClick -> BackClicked
                    else -> it
                },
            )
        },
    )
}
