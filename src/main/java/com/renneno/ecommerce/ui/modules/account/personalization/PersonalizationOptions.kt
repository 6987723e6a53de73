/*
 * Draws the personalization screen's option cards from the UI state and turns each card's tap into
 * an event for the caller. Three separate flags decide which cards appear: not being a guest, the
 * favourite store flag and the ambassadors flag. Each card sends its event through the header's
 * onBackClick parameter. A loading flag places a centred spinner over the column without removing
 * the cards.
 */
package com.renneno.ecommerce.ui.modules.account.personalization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.personalization.AmbassadorsClicked
import app.ui.personalization.BrileMexClicked
import app.ui.personalization.PersonalizationEvent
import app.ui.personalization.PersonalizationUiState
import app.ui.personalization.PreferencesClicked
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The screen's top bar: its title and a back arrow. */
@Composable
fun PersonalizationTopBar(onBackClick: () -> Unit) =
    AppTopBar(onNavigationClick = onBackClick, title = stringResource(R.string.personalization_title))

/**
 * The screen's cards, one a destination: a customer's preferences (a guest has none), the favourite showroom where
 * it is on, the ambassadors where they are on; a spinner over them while the flags load.
 */
@Composable
fun PersonalizationOptions(
    uiState: PersonalizationUiState,
    onEvent: (PersonalizationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box lets the spinner sit on top of the scrolling column, and because it fills the
    // available space, Center is the middle of that space.
    Box(modifier.fillMaxSize()) {
        // Scroll comes before padding, so the padding is inside the scrolled content. Cards are
        // 16dp apart, and a card that is left out leaves no gap.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Guests get no preferences card, so a guest with both other flags off sees an empty
            // column.
            if (!uiState.isGuest) {
                PersonalizationHeader(
                    onBackClick = { onEvent(PreferencesClicked) },
                    title = stringResource(R.string.personalization_preferences_label),
                    subtitle = stringResource(R.string.personalization_preferences_title),
                    iconRes = R.drawable.personalization_preferences
                )
            }
            if (uiState.isBrileMexEnabled) {
                PersonalizationHeader(
                    onBackClick = { onEvent(BrileMexClicked) },
                    title = stringResource(R.string.personalization_fav_store_label),
                    subtitle = stringResource(R.string.personalization_fav_store_title),
                    iconRes = R.drawable.personalization_fav_store
                )
            }
            if (uiState.isAmbassadorsEnabled) {
                PersonalizationHeader(
                    onBackClick = { onEvent(AmbassadorsClicked) },
                    title = stringResource(R.string.personalization_ambassadors_label),
                    subtitle = stringResource(R.string.personalization_ambassadors_title),
                    iconRes = R.drawable.personalization_ambassadors
                )
            }
        }
        // The spinner is drawn after the column inside the Box, so it appears over the cards
        // rather than in place of them.
        if (uiState.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
