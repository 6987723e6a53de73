/*
 * Shows the Fornal mode switch and a back button. It reads the mode from the view model's state
 * flow and sends both taps as FornalEvent values through one handler built for that view model.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.R
import fornal.FornalEvent

/** The Fornal mode switch; its events go through [FornalEventHandler]. */
@Composable
fun FornalScreen(viewModel: FornalViewModel) {
    // Because remember is keyed on viewModel, the same handler survives recompositions and is
    // rebuilt only when a different view model is passed in.
    val onEvent = remember(viewModel) { FornalEventHandler(viewModel) }
    val state by viewModel.fornalModeState.collectAsState()
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = { onEvent(FornalEvent.Back) }) { Text(stringResource(R.string.fornal_back_dialog_confirm)) }
        Row {
            Text(stringResource(R.string.fornal_ad_title))
            // The switch drops the checked value it is given and sends a plain toggle, so its
            // shown position changes only when fornalModeState emits.
            Switch(checked = state.isFornalModeEnabled, onCheckedChange = { onEvent(FornalEvent.ToggleMode) })
        }
    }
}
