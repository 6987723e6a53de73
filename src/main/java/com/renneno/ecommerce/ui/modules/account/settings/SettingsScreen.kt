/*
 * Renders the settings UI in layers: SettingsScreen reads the view model's UI state flow and
 * passes it, with the view model's onEvent, to the stateless SettingsContent. SettingsContent lays
 * out a scaffold with the top bar and a header, and the header's button reports clicks as
 * SettingsEvent.UpdateApp through the same onEvent callback.
 */
package com.renneno.ecommerce.ui.modules.account.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.logout.SettingsUiState
import app.ui.compose4.ElevatedButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import java.util.Locale

@Composable
fun SettingsScreen(viewModel: SettingsViewModel) = with(viewModel) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, and
    // each new state value recomposes the content.
    val uiState: SettingsUiState by uiStateFlow.collectAsStateWithLifecycle()
    SettingsContent(
        uiState = uiState,
        onEvent = this::onEvent,
    )
}

@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    onEvent: (SettingsEvent) -> Unit,
) {
    // The scaffold's padding values are applied to the column so the header is not drawn under the
    // top bar.
    Scaffold(
        topBar = { SettingsTopBar(onEvent = onEvent) },
        containerColor = AppColors.Swatch3,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
        ) {
            // The header knows nothing of events; this lambda maps its click to
            // SettingsEvent.UpdateApp.
            SettingsHeader(
                onUpdateClick = { onEvent(SettingsEvent.UpdateApp) }
            )
        }
    }
}

@Composable
fun SettingsHeader(
    onUpdateClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Surface)
            .padding(16.dp)
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device locale, so no
        // locale-specific letter mappings apply.
        Text(
            text = stringResource(id = R.string.settings_update_app).uppercase(Locale.ROOT),
            color = AppColors.Black,
            style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            text = stringResource(id = R.string.settings_title),
            modifier = Modifier.padding(top = 4.dp),
            color = AppColors.TextSecondary,
            style = AppTextStyles.titleLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // PaddingValues takes start, top, end, bottom here, giving 16 dp on the sides and 8 dp
        // above and below the label.
        ElevatedButton(
            text = stringResource(id = R.string.settings_update_app).uppercase(Locale.ROOT),
            onClick = { onUpdateClick() },
            shape = CircleShape,
            padding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
