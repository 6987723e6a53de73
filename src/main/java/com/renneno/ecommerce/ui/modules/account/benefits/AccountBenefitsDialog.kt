/*
 * Renders the account benefits sheet. A stateful entry point collects the view model's state and
 * passes it, with the view model's event handler, to a stateless content composable. The content
 * shows a small rounded bar, an uppercase title, a bulleted list of benefit texts, and sign-up and
 * login buttons that send events back. While loading, a dimmed progress overlay covers the whole
 * sheet.
 */
package com.renneno.ecommerce.ui.modules.account.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import navigation.AccountBenefitsEvent
import navigation.AccountBenefitsUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun AccountBenefitsDialog(viewModel: AccountBenefitsViewModel) {
    // Collection is tied to the lifecycle and pauses while the screen is not at least started, and
    // each new state triggers recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AccountBenefitsContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Takes only state and a callback, so it depends on no view model and can be driven by any fixed
 * state.
 */
@Composable
fun AccountBenefitsContent(
    uiState: AccountBenefitsUiState,
    onEvent: (AccountBenefitsEvent) -> Unit,
) {
    // The outer Box sizes itself to the column and provides the scope that matchParentSize needs
    // for the overlay below.
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .background(color = AppColors.Black)
                .padding(vertical = 24.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 64 by 4 dp white bar aligned to the end edge rather than centred. Its 64 dp corner
            // radius is more than half its height, so both ends are fully rounded.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .width(64.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(64.dp))
                    .background(color = AppColors.White),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.user_profile_benefits_title).uppercase(),
                style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
                color = AppColors.White,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // benefits list
            Column(
                modifier = Modifier.defaultMinSize(minHeight = 100.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Null benefits (before loading finishes or after a failed load) and an empty list
                // both draw no rows. The 100 dp minimum height keeps the space reserved either
                // way.
                uiState.benefits?.forEach {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(8.dp))
                        // bullet point
                        Text(
                            text = "•",
                            style = AppTextStyles.bodyMedium,
                            color = AppColors.White,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // Weight 1 gives the text all the width left after the spacers and bullet,
                        // so a long benefit wraps instead of pushing the row wider.
                        Text(
                            text = it,
                            style = AppTextStyles.bodyMedium,
                            color = AppColors.White,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            ElevatedButton(
                text = stringResource(id = R.string.general_sign_up).uppercase(),
                onClick = { onEvent(AccountBenefitsEvent.Registration) },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                style = AppTextStyles.button,
            )
            Spacer(modifier = Modifier.height(8.dp))
            ElevatedButton(
                text = stringResource(id = R.string.general_login).uppercase(),
                onClick = { onEvent(AccountBenefitsEvent.Login) },
                modifier = Modifier.fillMaxWidth(),
                style = AppTextStyles.button,
            )
        }
        // Drawn after the column, so it sits on top. matchParentSize makes it cover the column
        // without changing the Box's measured size.
        if (uiState.isLoading) {
            ProgressOverlay(
                modifier = Modifier.matchParentSize(),
                dimmed = true,
            )
        }
    }
}
