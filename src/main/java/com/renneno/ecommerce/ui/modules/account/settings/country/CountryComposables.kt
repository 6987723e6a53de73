/*
 * Draws the country settings screen. CountryScreen collects the view model's state and passes it,
 * with the view model's onEvent, to CountryContent. CountryContent draws one CountryOption row per
 * store and a save button. A tapped row sends AppStoreSelected with its store, and save sends
 * ConfirmEvent. Rows hold no state: selection comes in as a flag and clicks go out through the
 * callback.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import navdirections.AppStoreSelected
import navdirections.ConfirmEvent
import navdirections.CountryEvent
import app.onboarding.LanguageCountry
import navdirections.CountryUiState
import theme.AppColors
import theme.AppTypography
import pl.com.renneno.ecommerce.R
import kotlin.text.split
import kotlin.collections.joinToString

@Composable
internal fun CountryOption(
    label: String,
    icon: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Capitalizes the first character of each space-separated word, so "united kingdom"
        // becomes "United Kingdom"; the other characters keep their case.
        Text(
            text = label
                .split(" ")
                .joinToString(" ") { it.replaceFirstChar { char -> char.titlecase() } },
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = if (isSelected) {
                AppTypography.body.copy(fontWeight = FontWeight.Bold)
            } else {
                AppTypography.body
            },
        )
        // Only the selected row gets the check icon, on top of its bold label.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(2.dp),
                tint = AppColors.accent,
            )
        }
    }
}

@Composable
internal fun CountryScreen(
    viewModel: CountryViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
    // new state recomposes the content.
    val state by viewModel.state.collectAsStateWithLifecycle()
    CountryContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
internal fun CountryContent(
    state: CountryUiState,
    onEvent: (CountryEvent) -> Unit,
) {
    Scaffold(
        containerColor = AppColors.background,
    ) {
        // Scaffold's inner padding keeps the rows clear of its insets; each store's flag comes
        // from LanguageCountry.ALL.first, which throws if no entry has that store's code.
        Column(
            modifier = Modifier.padding(it)
        ) {
            // The current shop first (LoadDataAction keeps it apart from the list), then the others; a tap picks one.
            (listOfNotNull(state.initSelectedAppStore) + state.appStoreList).forEach { store ->
                CountryOption(store.name, LanguageCountry.ALL.first { it.code == store.code }.flag, store == state.selectedAppStore) {
                    onEvent(AppStoreSelected(store))
                }
            }
            // The button only sends ConfirmEvent; applying the choice is left to the view model.
            Button(onClick = { onEvent(ConfirmEvent) }) { Text(stringResource(R.string.general_save)) }
        }
    }
}
