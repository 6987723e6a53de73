/*
 * Builds the blog push settings screen as a composable lambda that takes padding from its caller
 * and renders the given state. A list of toggles fills the space above a save button: one "all"
 * row, then one row per category. Every change is only reported through onAction as an action
 * object, and checked states are read back from the state, so nothing here stores toggle values.
 * While the state is loading, a progress overlay is drawn over everything.
 */
package app.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.compose4.ElevatedButton

import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsToggle

import pl.com.renneno.ecommerce.R

import theme.AppColors

/**
 * Returns a lambda instead of drawing directly, so the caller supplies the inner padding. That
 * padding is applied only to the list content, not to the save button.
 */
fun BlogPushSettingsContent(
    state: BlogPushSettingsUiState,
    onAction: (BlogPushSettingsAction) -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box {
        Column {
            // weight(1f) gives the list all the height the button leaves, which keeps the button
            // at the bottom of the Column.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = innerPadding,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // all returns true on an empty list, so the isNotEmpty check keeps the toggle off
                // while there are no categories.
                item {
                    // "All" toggle is checked only when every category is a favourite
                    BlogPushSettingsToggle(
                        text = stringResource(R.string.agreement_settings_all_check),
                        checked = state.categories.isNotEmpty() && state.categories.all { it.isFavourite },
                        onCheckedChange = { enabled ->
                            onAction(ChangeAllBlogTogglesState(isChecked = enabled))
                        })
                }
                // Each row sends its category id with the new value, and shows item.isFavourite
                // until the state changes.
                items(state.categories) { item ->
                    BlogPushSettingsToggle(
                        text = item.title,
                        checked = item.isFavourite,
                        onCheckedChange = { enabled ->
                            onAction(
                                ChangeBlogToggleState(
                                    categoryId = item.id,
                                    isChecked = enabled
                                )
                            )
                        })
                }
            }
            // background comes before padding in the chain, so the colour also fills the 16dp
            // sides and the 24dp top and bottom around the button.
            val modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.Background)
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                )
            ElevatedButton(
                text = stringResource(R.string.avatar_dialog_button_save).uppercase(),
                onClick = { onAction(SaveNotificationsAction) },
                modifier = modifier,
            )
        }
        // Drawn last inside the Box, so it sits on top of both the list and the button.
        if (state.isLoading) {
            ProgressOverlay()
        }
    }
}
