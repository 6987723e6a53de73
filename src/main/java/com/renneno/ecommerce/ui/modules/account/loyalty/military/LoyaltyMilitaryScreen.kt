/*
 * Adapts the shared military form to the loyalty flow: the screen loads data once, rebuilds a
 * MilitaryUiState from this view model's state on each change, and turns the form's events into
 * LoyaltyMilitaryEvent. Two helpers expose BaseViewModel's postCommand and executeTask under other
 * names.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.military

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryScaffoldContent
import military.*
import ui.LoyaltyMilitaryEvent

/** The loyalty military form (declared nowhere): loads the forces and draws the built military form, its events mapped to this view model's. */
@Composable
fun LoyaltyMilitaryScreen(viewModel: LoyaltyMilitaryViewModel) {
    // Keyed on Unit, loading starts once when the screen enters the composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadData() }
    val s by viewModel.state.collectAsStateWithLifecycle()
    // The arguments are positional, so their order must match MilitaryUiState's constructor; a
    // null list of force names becomes an empty one.
    MilitaryScaffoldContent(Modifier, MilitaryUiState(s.isLoading, s.selectedForce, s.showNameError, s.specialForceNames ?: emptyList(),
        s.regulationChecked, s.showRegulationError, s.isFirstCheckboxChecked, s.isSecondCheckboxChecked,
        s.showFirstCheckboxError, s.showSecondCheckboxError)) { e ->
        viewModel.onEvent(when (e) {
            is SpecialForceSelected -> LoyaltyMilitaryEvent.NameChanged(e.specialForce)
            is DocumentAvailableSelected -> LoyaltyMilitaryEvent.RegulationChanged(e.isAvailable)
            FirstAgreementToggled -> LoyaltyMilitaryEvent.FirstCheckboxToggled
            SecondAgreementToggled -> LoyaltyMilitaryEvent.SecondCheckboxToggled
            TermsClicked -> LoyaltyMilitaryEvent.SpecialForcesClicked
            // Any other form event falls to else and returns from the lambda before onEvent, so it
            // is dropped.
            NextClicked -> LoyaltyMilitaryEvent.NextClicked
            else -> return@MilitaryScaffoldContent
        })
    }
}

internal fun BaseViewModel.navigate(direction: NavDirections) = postCommand(direction)

internal fun BaseViewModel.launchRequest(loadingId: String, showLoader: Boolean, block: suspend () -> Unit) =
    executeTask(loadingId, showLoader, block)
