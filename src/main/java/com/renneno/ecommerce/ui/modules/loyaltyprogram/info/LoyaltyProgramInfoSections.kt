/*
 * Building blocks for the loyalty programme info screen: a frame that shows a spinner or the
 * content depending on the state's screenState, a top bar, a member's card with point totals, an
 * info section, a list of recent point changes, and a regulations link shown until accepted. None
 * of the links navigate by themselves. Each hands LoyaltyProgramInfoTermsClicked or
 * LoyaltyProgramInfoPrivacyPolicyClicked to the caller's event callback, which decides where to
 * go. All figures are read from LoyaltyProgramInfoState as given and are not recomputed here.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoEvent
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoPrivacyPolicyClicked
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoTermsClicked
import pl.com.renneno.ecommerce.R

// The programme info's layout and sections of another version (declared nowhere; written from LoyaltyProgramInfoScreen's calls).

/** The gray behind the info's sections. */
val ColorScheme.backgroundGray: Color get() = Color(0xFFF2F2F2)

/** The screen's frame: the top bar over the content, a progress indicator in its place while loading. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BaseScreenLayout(
    topBar: @Composable () -> Unit,
    event: (LoyaltyProgramInfoEvent) -> Unit,
    state: LoyaltyProgramInfoState,
    screenState: LoyaltyProgramInfoScreenState,
    composer: Composer,
    i: Int,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The Scaffold's inner padding goes to both branches, so neither the spinner nor the content
    // sits under the top bar.
    Scaffold(topBar = topBar) { padding ->
        if (screenState == LoyaltyProgramInfoScreenState.LOADING) {
            // Only LOADING shows the spinner, which is centred over the whole area. Any other
            // screenState shows the content.
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            // The content gets the padding and must apply it itself. Otherwise it draws beneath
            // the top bar.
            content(padding)
        }
    }
}

/**
 * TopAppBar is an experimental Material 3 API, so the opt-in is needed for this to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar() {
    // The title is a fixed string resource and does not depend on the state.
    TopAppBar(title = { Text(stringResource(R.string.loyalty_program_info_welcome_title)) })
}

/** A member's card: their points and those they can use now. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AcceptedLoyaltyCard(state: LoyaltyProgramInfoState, event: (LoyaltyProgramInfoEvent) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        // state.points is passed as the resource's format argument, so a total of 120 fills the
        // string's placeholder with 120.
        Text(stringResource(R.string.loyalty_program_info_points_total, state.points), style = MaterialTheme.typography.titleLarge)
        // The label and the balance are joined with ": ", so a balance of 80 reads as the label
        // followed by ": 80".
        Text(stringResource(R.string.loyalty_program_info_points_active) + ": " + state.balance)
    }
}

/** The programme's info, with its regulations and the privacy policy. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InfoSection(onEvent: (LoyaltyProgramInfoEvent) -> Unit, composer: Composer) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.loyalty_program_info_welcome_subtitle))
        // A tap only hands the terms event to onEvent. The caller performs any navigation.
        TextButton(onClick = { onEvent(LoyaltyProgramInfoTermsClicked) }) { Text(stringResource(R.string.loyalty_join_regulations)) }
        TextButton(onClick = { onEvent(LoyaltyProgramInfoPrivacyPolicyClicked) }) { Text(stringResource(R.string.cookies_summary_privacy_policy)) }
    }
}

/** The customer's points and their latest point changes. */
@Composable
fun BenefitsSection(state: LoyaltyProgramInfoState) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.loyalty_program_info_points_total, state.points), style = MaterialTheme.typography.titleMedium)
        // Each row's label falls back from activityName to eShopOrderNumber to
        // salesDocumentNumber, then to an empty string, and is followed by a space and the points.
        // For example, no activity name, order "A1" and 50 points gives "A1 50". Rows keep the
        // list's order.
        state.latestTransactions.forEach { Text("${it.activityName ?: it.eShopOrderNumber ?: it.salesDocumentNumber ?: ""} ${it.points}") }
    }
}

/** Whether the programme's regulations are accepted; while they are not, their link. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BenefitVisibilitySection(
    onEvent: (LoyaltyProgramInfoEvent) -> Unit,
    composer: Composer,
    isTermOfUseAccepted: Boolean,
    termsAcceptanceStatus: Boolean?,
) {
    // Once the terms are accepted, this section renders nothing.
    if (!isTermOfUseAccepted) {
        TextButton(onClick = { onEvent(LoyaltyProgramInfoTermsClicked) }, modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.loyalty_join_regulations))
        }
    }
}
