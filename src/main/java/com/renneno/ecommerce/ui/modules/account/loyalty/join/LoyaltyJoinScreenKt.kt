/*
 * Renders the loyalty join screen with Compose. LoyaltyJoinScreen collects the view model's state
 * in a lifecycle-aware way and passes it, together with the view model's onEvent, to a stateless
 * content composable. That composable wraps ScreenContent in a Scaffold and turns the top bar's
 * close action into a back TapAction event. StepRow draws one numbered line of text.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.loyalty.join.LoyaltyJoinUiState
import theme.AppColors
import theme.AppTextStyles

@Composable
internal fun StepRow(
    index: Int,
    text: String
) {
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index is zero-based, so index 0 prints "1.". The 14dp minimum width keeps the text
        // column aligned for one-digit numbers.
        Text(text = "${index + 1}.", style = AppTextStyles.bodyMedium, color = AppColors.Black, modifier = Modifier.widthIn(min = 14.dp))
        // weight(1F) gives the text the rest of the row's width, so long text wraps instead of
        // pushing past the edge.
        Text(text = text, style = AppTextStyles.bodyMedium, color = AppColors.Black, modifier = Modifier
            .padding(start = 4.dp)
            .weight(1F))
    }
}

@Composable
fun LoyaltyJoinScreen(viewModel: LoyaltyJoinViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    LoyaltyJoinContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
private fun LoyaltyJoinContent(
    uiState: LoyaltyJoinUiState,
    onEvent: (LoyaltyJoinEvent) -> Unit
) {
    Scaffold(
        topBar = {
            SwitchableScreenLambda(headerIconsClose = { onEvent(LoyaltyJoinEvent.TapAction(
                Action.Back)) })
        },
        containerColor = AppColors.Swatch3
    ) { padding ->
        ScreenContent(uiState, onEvent)
    }
}
