/*
 * Draws the loyalty programme's join screen from LoyaltyJoinUiState: a close-only top bar, and a
 * scrolling column with the title, the benefit steps, an optional newsletter checkbox, a
 * regulations link and the join button, with a progress overlay above them while loading. Nothing
 * is held here. The checkbox, the link and the button each send a fixed event object
 * (ToggleAgreement, LoyaltyProgramRegulation, JoinLoyaltyProgram) to onEvent, so the handler
 * decides what changes.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.loyalty.join.LoyaltyJoinUiState
import buttons.PrimaryButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import loyaltyjoin.JoinLoyaltyProgram
import loyaltyjoin.LoyaltyProgramRegulation
import loyaltyjoin.ToggleAgreement
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

// The join screen's top bar and content (declared nowhere in the first commit; written from LoyaltyJoinContent's
// calls, the state's fields and the events that LoyaltyJoinEventHandler handles).

/** The top bar: its close icon sends [headerIconsClose]. */
@Composable
internal fun SwitchableScreenLambda(headerIconsClose: () -> Unit) = Row(Modifier.fillMaxWidth()) {
    // The close icon only calls the passed lambda; the bar has no title.
    IconButton(onClick = headerIconsClose) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.general_close), tint = AppColors.Black)
    }
}

/**
 * The programme's steps (the stand-in's loyalty programme benefits screen, numbered), the newsletter agreement where
 * the state shows it, the programme's regulations and the join button; a spinner while loading or joining.
 */
@Composable
internal fun ScreenContent(uiState: LoyaltyJoinUiState, onEvent: (LoyaltyJoinEvent) -> Unit) = Box(Modifier.fillMaxSize()) {
    // Padding comes after verticalScroll, so the 56 dp top gap and the side margins sit inside the
    // scrolled content and scroll away with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 56.dp, start = 16.dp, end = 16.dp)) {
        Text(stringResource(R.string.loyalty_join_title), style = AppTextStyles.titleLarge, color = AppColors.Black)
        Spacer(Modifier.height(16.dp))
        // StepRow gets each benefit with its zero-based index, one row per entry; an empty list
        // draws no steps.
        uiState.benefits.forEachIndexed { index, benefit -> StepRow(index, benefit) }
        if (uiState.isAgreementVisible) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The checkbox sends the toggle, not the new value, so its tick follows
                // isAgreementAccepted only once the handler updates the state.
                Checkbox(checked = uiState.isAgreementAccepted, onCheckedChange = { onEvent(ToggleAgreement) })
                Text(stringResource(R.string.loyalty_join_newsletter_agreement), style = AppTextStyles.bodyMedium, color = AppColors.Black)
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.loyalty_join_regulations),
            modifier = Modifier.clickable { onEvent(LoyaltyProgramRegulation) },
            style = AppTextStyles.bodyMedium.copy(textDecoration = TextDecoration.Underline),
            color = AppColors.Black,
        )
        Spacer(Modifier.height(24.dp))
        // The button sends JoinLoyaltyProgram whatever the agreement's state is; nothing here
        // disables it.
        PrimaryButton(
            text = stringResource(R.string.loyalty_join_button).uppercase(),
            onClick = { onEvent(JoinLoyaltyProgram) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // Drawn after the column inside the Box, the overlay sits on top of the content for as long as
    // isLoading holds.
    if (uiState.isLoading) ProgressOverlay()
}
