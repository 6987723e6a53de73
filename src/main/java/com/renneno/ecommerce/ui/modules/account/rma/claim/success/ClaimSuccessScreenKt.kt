/*
 * Renders the claim-success screen: ClaimSuccessScreen collects the view model's state and hands
 * it, with the onEvent handler, to the stateless ClaimSuccessContent, which builds a Scaffold
 * around a top bar and body. ClaimSuccessHeader shows a title with an optional subtitle.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import claim.success.ClaimSuccessUiState
import claim.success.ClaimSuccessViewModel
import theme.AppColors as LightAppColorsPalette
import theme.AppTypography as LightAppTypography

@Composable
fun ClaimSuccessScreen(viewModel: ClaimSuccessViewModel) {
    // Collection runs only while the lifecycle is at least STARTED; each new state triggers
    // recomposition.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    ClaimSuccessContent(uiState = uiState, onAction = viewModel::onEvent)
}

@Composable
fun ClaimSuccessContent(
    uiState: ClaimSuccessUiState,
    onAction: (ClaimSuccessEvent) -> Unit,
) {
    // innerPadding holds the space taken by the top bar and is passed on so the body can stay
    // clear of it.
    Scaffold(
        topBar = { ScreenComposables(onAction) },
        containerColor = LightAppColorsPalette.Swatch3,
    ) { innerPadding ->
        ClaimSuccessContentLambda(uiState = uiState, onAction = onAction, innerPadding = innerPadding)
    }
}

@Composable
fun ClaimSuccessHeader(title: String, subtitle: String?) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, color = LightAppColorsPalette.Black, style = LightAppTypography.bodyMedium)
        // The spacer is drawn even when subtitle is null, leaving a 4 dp gap below the title in
        // both cases.
        Spacer(modifier = Modifier.height(4.dp))
        if (subtitle != null) {
            Text(text = subtitle, color = LightAppColorsPalette.Black, style = LightAppTypography.bodyMedium)
        }
    }
}
