/*
 * Building blocks of the inbox screen: a top bar whose back arrow sends BackClicked to the given
 * event sink, a pair of text buttons for a message row, and a weighted, tappable column with a
 * message's title and body. None of them keeps state, and every action leaves through the lambdas
 * passed in.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.inbox.InboxEvent
import app.inbox.MessageUiModel
import com.renneno.ecommerce.ui.modules.account.help.ScreenAppBar
import inbox.BackClicked
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** The inbox's top bar: back arrow and title. */
@Composable
internal fun InboxHeader(onEvent: (InboxEvent) -> Unit) =
    ScreenAppBar(stringResource(R.string.inbox_title), true, { onEvent(BackClicked) }, {}, AppColors.White, 0.dp, AppColors.Black)

/** A message row's actions: delete it, mark it read. */
@Composable
internal fun RowScope.InboxItemActions(onDelete: () -> Unit, onSuccessAction: () -> Unit) {
    TextButton(onClick = onDelete) { Text(stringResource(R.string.inbox_delete)) }
    TextButton(onClick = onSuccessAction) { Text(stringResource(R.string.inbox_mark_as_read)) }
}

/** A message: its title and text; a tap opens it. */
@Composable
internal fun RowScope.MessageItem(message: MessageUiModel, onOpen: () -> Unit) =
    Column(Modifier.weight(1f).clickable(onClick = onOpen).padding(16.dp)) {
        // The column takes weight 1f in the caller's Row, so these texts fill the width left
        // beside the row's unweighted items, such as the actions.
        Text(message.title, style = AppTextStyles.titleMedium, color = AppColors.Black)
        Text(message.body, style = AppTextStyles.bodyMedium, color = AppColors.Black)
    }
