package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.faq.DownvoteClicked
import app.faq.FaqEvent
import app.faq.FaqUiState
import app.faq.UpvoteClicked
import com.renneno.ecommerce.ui.modules.account.help.ScreenAppBar
import theme.AppColors
import theme.AppTextStyles

/** The FAQ screen's top bar: back arrow and title. */
@Composable
internal fun ScreenComposables(title: String, onBackClick: () -> Unit) =
    ScreenAppBar(title, true, onBackClick, {}, AppColors.White, 0.dp, AppColors.Black)

/**
 * The FAQ screen's body: the category's title and its questions, each opening its answer; a signed-in customer
 * answers "was it helpful" under it (yes: an upvote; no: a downvote with the comment written).
 */
@Composable
internal fun ScreenLambda(padding: PaddingValues, uiState: FaqUiState, onEvent: (FaqEvent) -> Unit) {
    Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
        if (uiState.isLoading && uiState.faqs.isEmpty()) CircularProgressIndicator(Modifier.padding(16.dp))
        Text(uiState.title, Modifier.padding(16.dp), Color.Unspecified, style = AppTextStyles.titleLarge)
        uiState.faqs.forEach { item ->
            FaqItem(
                item = item,
                isExpanded = true,
                showFeedback = uiState.isUserLoggedIn,
                onClick = { onEvent(UpvoteClicked(item.id)) },
                onRateSelected = { onEvent(DownvoteClicked(item.id, it)) },
                isSucceeded = uiState.succeededFaqId == item.id,
            )
        }
    }
}
