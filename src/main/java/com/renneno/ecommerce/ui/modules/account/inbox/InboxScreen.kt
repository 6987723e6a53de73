/*
 * Collects the view model's state with lifecycle awareness and renders it as either a message list
 * or an empty state, depending on whether `messages` is null. Row callbacks are lambdas with a
 * `MessageUiModel` receiver. `InboxList` binds each one to its own row's item, and `InboxContent`
 * turns them into `InboxEvent` values sent through the single `onEvent` callback. Each row shows a
 * swipe layout holding the delete and success actions beside the message, with a gradient "new"
 * banner above it when the message is new.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.SwipeActionsLayout
import app.inbox.InboxEvent
import app.inbox.InboxUiState
import app.inbox.MessageUiModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Fills the available space and centres an envelope glyph, a title and a description vertically,
 * with 40dp of horizontal padding.
 */
@Composable
internal fun InboxEmptyState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "✉\uFE0F",
            style = AppTextStyles.displayLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(8.dp))
        // The title is uppercased at runtime, so the string resource itself can keep normal
        // casing.
        Text(
            stringResource(R.string.inbox_empty_list_title).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.titleMedium.copy(
                fontWeight = FontWeight.SemiBold
            ),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.inbox_empty_list_description),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.bodyMedium,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun InboxScreen(viewModel: InboxViewModel) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, and the
    // `by` delegate recomposes on each new `InboxUiState`.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // `InboxContent` depends only on state and a callback, not on the view model, so it can be
    // composed with any state value.
    InboxContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun InboxContent(
    uiState: InboxUiState,
    onEvent: (InboxEvent) -> Unit,
) {
    Scaffold(
        containerColor = AppColors.screenBackground,
        topBar = { InboxHeader(onEvent) },
    ) { padding ->
        uiState.messages?.let { messages ->
            Box(modifier = Modifier.padding(padding)) {
                // Inside each lambda `this` is the row's `MessageUiModel`, which is wrapped in the
                // matching event. The view model maps both `MarkAsReadClick` and
                // `OpenMessageSheet` to the same `MessageClicked`.
                InboxList(
                    list = messages,
                    onSuccessAction = { onEvent(InboxEvent.MarkAsReadClick(this)) },
                    onDelete = { onEvent(InboxEvent.DeleteMessageClick(this)) },
                    onOpen = { onEvent(InboxEvent.OpenMessageSheet(this)) }
                )
            }
        } ?: run {
            // Reached only when `messages` is null. An empty, non-null list would take the list
            // branch and show nothing. `zIndex(-1f)` lowers this box's drawing order relative to
            // siblings in the same layout.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .zIndex(-1f),
                contentAlignment = Alignment.Center
            ) {
                InboxEmptyState()
            }
        }
    }
}

/**
 * `modifier` applies to the outer column, which wraps both the optional banner and the swipe
 * layout.
 */
@Composable
internal fun InboxItem(
    item: MessageUiModel,
    onSuccessAction: () -> Unit,
    onDelete: () -> Unit,
    onOpen: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The banner appears only for new messages, which the view model derives from `readAt ==
        // null`.
        if (item.isNew) {
            Text(
                stringResource(R.string.inbox_new),
                color = AppColors.textOnAccent,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(AppColors.accentGradientStart, AppColors.accentGradientEnd)
                        )
                    )
                    .padding(8.dp),
                style = AppTextStyles.labelMedium.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        // Gives `SwipeActionsLayout` the delete and success actions and the message row as
        // separate slots.
        SwipeActionsLayout(
            actions = {
                InboxItemActions(
                    onDelete = onDelete,
                    onSuccessAction = onSuccessAction,
                )
            },
            content = {
                MessageItem(
                    message = item,
                    onOpen = onOpen,
                )
            }
        )
    }
}

@Composable
internal fun InboxList(
    list: List<MessageUiModel>,
    onSuccessAction: (MessageUiModel.() -> Unit),
    onDelete: (MessageUiModel.() -> Unit),
    onOpen: (MessageUiModel.() -> Unit),
) {
    // Rows are spaced 8dp apart and the list fills the Scaffold's content area.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so items are identified by position. Each closure captures its own
        // `item`, turning the receiver lambdas into the no-argument callbacks that `InboxItem`
        // expects.
        items(list) { item ->
            InboxItem(
                item = item,
                onSuccessAction = { item.onSuccessAction() },
                onDelete = { item.onDelete() },
                onOpen = { item.onOpen() },
                modifier = Modifier
            )
        }
    }
}
