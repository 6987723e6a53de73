/*
 * Shows the return reasons held in the view model's state: a title, a spinner while loading, and
 * one full-width tappable row per reason. Taps go straight to onReasonClicked, and any new state
 * the view model emits recomposes the list.
 */
package com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** The reason picker's page (declared nowhere; written from its fragment's call): the reasons, the picked one in bold; a tap picks it. */
@Composable
internal fun RmaSelectReasonDialog(viewModel: RmaSelectReasonViewModel) {
    // collectAsState turns the flow into Compose state, so every new value redraws this column;
    // the delegate unwraps it to the current value.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.returns_reason_title), style = MaterialTheme.typography.titleMedium)
        // The spinner sits above the reasons rather than replacing them, so reasons already in
        // state stay visible while loading.
        if (state.isLoading) CircularProgressIndicator()
        // An empty list draws only the title, plus the spinner while loading; when no reason's id
        // equals selectedReasonId, no row is bold, because a null fontWeight keeps the default
        // style.
        state.reasons.forEach { reason ->
            Text(
                reason.name,
                Modifier.fillMaxWidth().clickable { viewModel.onReasonClicked(reason) }.padding(vertical = 12.dp),
                fontWeight = if (reason.id == state.selectedReasonId) FontWeight.Bold else null,
            )
        }
    }
}
