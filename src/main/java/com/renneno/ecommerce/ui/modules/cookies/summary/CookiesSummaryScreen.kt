/*
 * Draws the cookie summary screen in Compose. The view model's state is read at the top and passed
 * down as a plain value. Every click is sent back as a CookiesSummaryEvent through the single
 * onEvent callback. A scaffold holds the action buttons in its bottom bar and the title, text,
 * privacy link and loading spinner in its body.
 */
package com.renneno.ecommerce.ui.modules.cookies.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cookies3.CookiesSummaryUiState
import theme.AppColors

@androidx.compose.runtime.Composable
fun CookiesSummaryScreen(viewModel: CookiesSummaryViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state triggers recomposition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // CookiesSummaryContent takes only a state value and a callback, so it does not depend on the
    // view model.
    CookiesSummaryContent(uiState = uiState.value, onEvent = viewModel::onEvent)
}

@androidx.compose.runtime.Composable
fun CookiesSummaryContent(
    uiState: CookiesSummaryUiState,
    onEvent: (CookiesSummaryEvent) -> Unit,
) {
    // The buttons sit in bottomBar, and the body receives the scaffold's padding so its content is
    // not drawn under the bar.
    Scaffold(
        bottomBar = { CookiesSummaryButtons(onEvent) },
        containerColor = AppColors.black,
    ) { paddingValues ->
        CookiesSummaryBody(uiState, onEvent, paddingValues)
    }
}

@androidx.compose.runtime.Composable
fun CookiesSummaryBody(
    uiState: CookiesSummaryUiState,
    onEvent: (CookiesSummaryEvent) -> Unit,
    paddingValues: PaddingValues,
) {
    // The scaffold padding is applied first, then a further 16dp inset on every side.
    Column(Modifier.padding(paddingValues).padding(16.dp)) {
        Text(stringResource(R.string.cookies_summary_title), color = AppColors.white)
        Text(stringResource(R.string.cookies_summary_text), color = AppColors.white)
        TextButton(onClick = { onEvent(CookiesSummaryEvent.OpenPrivacyPolicy) }) {
            Text(stringResource(R.string.cookies_summary_privacy_policy))
        }
        // The spinner is added below the text while loading and does not replace it.
        if (uiState.isLoading) CircularProgressIndicator()
    }
}

@androidx.compose.runtime.Composable
fun CookiesSummaryButtons(onEvent: (CookiesSummaryEvent) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        // AcceptAll and Next both end in the view model's navigateToNext, but AcceptAll first sets
        // every agreement to true.
        Button(onClick = { onEvent(CookiesSummaryEvent.AcceptAll) }) { Text(stringResource(R.string.cookies_summary_accept_all)) }
        Button(onClick = { onEvent(CookiesSummaryEvent.Next) }) { Text(stringResource(R.string.cookies_summary_next)) }
        TextButton(onClick = { onEvent(CookiesSummaryEvent.OpenDetails) }) { Text(stringResource(R.string.cookies_summary_details)) }
    }
}
