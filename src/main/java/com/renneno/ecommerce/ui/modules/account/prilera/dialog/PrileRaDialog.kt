/*
 * Lays out the ski jumping promo dialog as a centred column: title, subtitle, a regulations link
 * and the play button. It reads the loading flag from the view model's uiState and hands the two
 * taps to handlers remembered for that view model.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prilera.PrileRaViewModel
import common.PrimaryButton
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * The ski jumping dialog (written from PrileRaDialogFragment's call): the game's title, its regulations
 * (RegulationReference) and the way on to the game (NavToGameReference), which spins while the agreement is saved.
 */
@Composable
internal fun PrileRaDialog(viewModel: PrileRaViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // Both handlers are remembered keyed on viewModel. The click lambdas therefore keep their
    // identity across recompositions and are rebuilt only for a new view model.
    val onRegulations = remember(viewModel) { RegulationReference(viewModel) }
    val onPlay = remember(viewModel) { NavToGameReference(viewModel) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.game_enter_promo_title))
        Text(stringResource(R.string.game_enter_promo_sub_title))
        TextButton(onClick = onRegulations) { Text(stringResource(R.string.ski_jumping_dialog_regulations)) }
        // enabled is fixed at true, so only uiState.isLoading changes the button's look while the
        // agreement is saved.
        PrimaryButton(
            onClick = onPlay,
            horizontalPadding = 0.dp,
            modifier = Modifier,
            enabled = true,
            isLoading = uiState.isLoading,
            color = AppColors.accent,
        ) { Text(stringResource(R.string.ski_jumping_dialog_play)) }
    }
}
