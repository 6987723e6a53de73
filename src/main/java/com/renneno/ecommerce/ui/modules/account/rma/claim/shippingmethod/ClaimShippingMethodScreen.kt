/*
 * Shows a claim screen that only displays a full-width submit button inside a scaffold. The button
 * is driven by the view model's UI state: it is disabled while `isLoading` is true, and tapping it
 * sends `Submit` back to the view model, which creates the claim. Nothing else from the state is
 * drawn here.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.ElevatedButton
import app.rma3.ClaimShippingMethodUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import java.util.Locale

@Composable
internal fun ClaimShippingMethodScreen(viewModel: ClaimShippingMethodViewModel) {
    // Collection pauses when the lifecycle drops below started, and each new state value
    // recomposes the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The stateless content takes plain state and an event lambda, so it can be driven without a
    // view model.
    ClaimShippingMethodContent(uiState = uiState, onEvent = viewModel::onEvent)
}

@Composable
internal fun ClaimShippingMethodContent(
    uiState: ClaimShippingMethodUiState,
    onEvent: (ClaimShippingMethodEvent) -> Unit
) {
    Scaffold(containerColor = AppColors.Swatch3) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            SubmitButton(
                enabled = !uiState.isLoading,
                onClick = {
                    onEvent(ClaimShippingMethodEvent.Submit)
                }
            )
        }
    }
}

@Composable
internal fun SubmitButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch3)
            .padding(16.dp)
    ) {
        ElevatedButton(
            text = stringResource(R.string.returns_individual_button_send).uppercase(Locale.ROOT),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        )
    }
}
