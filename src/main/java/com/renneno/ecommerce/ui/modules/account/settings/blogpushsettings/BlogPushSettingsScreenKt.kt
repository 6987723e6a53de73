/*
 * Renders the blog push settings screen in Jetpack Compose. The public screen entry collects the
 * view model's state flow and passes it, along with the view model's onEvent, to a private
 * Scaffold that places a fixed header above the toggle content. User actions travel back only
 * through the onEvent callback, so these composables keep no state of their own.
 * BlogPushSettingsToggle is a public row that pairs a bold label with a Switch.
 */
package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose4.Switch
import components.Toolbar
import pl.com.renneno.ecommerce.R
import app.toggle.BlogPushSettingsAction
import app.toggle.BlogPushSettingsUiState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource as stringRes
import theme.AppColors
import theme.AppTextStyles

@Composable
private fun BlogPushSettingsContent(
    state: BlogPushSettingsUiState,
    onEvent: (BlogPushSettingsAction) -> Unit,
) {
    // With zero window insets the Scaffold adds no system-bar padding, so paddingValues carries
    // only the space taken by the toolbar, and the Column below applies it.
    Scaffold(
        topBar = {
            Toolbar(onBackClick = { onEvent(BlogPushSettingsEvent.Back) })
        },
        containerColor = AppColors.Swatch3,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            BlogPushSettingsHeader()
            // The result of calling app.toggle.BlogPushSettingsContent with the state and callback
            // is invoked with empty PaddingValues, because the enclosing Column has already
            // applied the Scaffold padding.
            app.toggle.BlogPushSettingsContent(state, onEvent)(PaddingValues())
        }
    }
}

@Composable
private fun BlogPushSettingsHeader() {
    // The header is padded on start, end and top but not bottom, so the toggle content starts
    // directly beneath the description.
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringRes(R.string.blog_push_settings_header_title),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            text = stringRes(R.string.blog_push_settings_header_description),
            color = AppColors.Swatch15,
            style = AppTextStyles.bodyMedium,
        )
    }
}

@Composable
fun BlogPushSettingsToggle(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.background(AppColors.Swatch2).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the Switch leaves free, so long text wraps
        // instead of pushing the Switch out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.width(4.dp))

        // The Switch shows the checked value it is given and only moves when the caller passes a
        // new value after onCheckedChange.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
fun BlogPushSettingsScreen(viewModel: BlogPushSettingsViewModel) {
    // Reading .value during composition means each new emission of the state flow recomposes the
    // screen with the latest UiState.
    val state = viewModel.state.collectAsState().value

    BlogPushSettingsContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
