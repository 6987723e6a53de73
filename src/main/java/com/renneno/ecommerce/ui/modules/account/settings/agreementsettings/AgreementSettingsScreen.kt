/*
 * Draws the agreement settings screen with Compose. AgreementSettingsScreen collects the view
 * model's UI state and hands it to AgreementSettingsContent. That composable holds no state of its
 * own: it reads only the given state and reports user actions as AgreementSettingsEvent values
 * through onEvent, so every change goes through the view model and comes back as new state. Each
 * agreement is drawn by AgreementItem, whose trailing slot holds the blog category section only
 * for the blog notifications scope. A progress overlay is stacked over the scrolling column while
 * the state says it is loading.
 */
package com.renneno.ecommerce.ui.modules.account.settings.agreementsettings

import app.agreement.AgreementSettingsUiState
import com.renneno.ecommerce.data.api.models.AgreementScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import app.ui.compose4.Switch as AppSwitch
import html.htmlToAnnotatedString
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun AgreementSettingsScreen(
    viewModel: AgreementSettingsViewModel,
) {
    // The by delegate reads the current value, and collectAsStateWithLifecycle collects only while
    // the lifecycle is at least started, so each new state from the view model triggers
    // recomposition.
    val state by viewModel.uiStateLive.collectAsStateWithLifecycle()
    AgreementSettingsContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun AgreementSettingsContent(
    state: AgreementSettingsUiState,
    onEvent: (AgreementSettingsEvent) -> Unit,
) {
    // A Box lets ProgressOverlay, drawn after the column, sit on top of the whole column instead
    // of below it.
    Box(Modifier.fillMaxSize()) {
        // The column scrolls because the number of items is not fixed, and spacedBy puts 8 dp
        // between every child, the footer text included.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Guests get no select-all switch, but the items are still listed below.
            if (!state.isGuest) {
                SelectAllRow(
                    checked = state.isAllSelected,
                    onCheckedChange = { onEvent(AgreementSettingsEvent.SelectAll(it)) },
                )
            }

            // Items are built in list order without a lazy list, so all of them are composed at
            // once inside the scroll. Each callback passes the item itself, so the view model can
            // tell which one changed.
            state.items.forEach { item ->
                AgreementItem(
                    title = stringResource(item.title),
                    content = item.content.resolveComposable(),
                    isChecked = item.isChecked,
                    onCheckedChange = { onEvent(AgreementSettingsEvent.ItemChecked(item, it)) },
                    onLinkClick = { onEvent(AgreementSettingsEvent.LinkClicked(it)) },
                ) {
                    // Only the blog notifications item fills the trailing slot. For every other
                    // item the slot stays empty.
                    if (item.scope == AgreementScope.BLOG_NOTIFICATIONS) {
                        // The category text needs both blog notifications being available and this
                        // item being switched on.
                        BlogNotificationsSection(
                            selectedCategories = state.blogNotificationsCategories,
                            isVisible = state.blogNotificationsAvailable && item.isChecked,
                            onClick = { onEvent(AgreementSettingsEvent.BlogCategoriesClicked) },
                        )
                    }
                }
            }

            Text(
                text = stringResource(R.string.agreement_settings_user_rights),
                modifier = Modifier.padding(16.dp),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyMedium,
            )
        }

        // Comes after the column inside the Box, so it covers the column while loading.
        if (state.isLoading) {
            ProgressOverlay()
        }
    }
}

@Composable
fun SelectAllRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        // weight(1f) takes the leftover width, which pushes the switch to the right edge.
        Text(
            text = stringResource(R.string.agreement_settings_all_check),
            modifier = Modifier.weight(1f),
            color = AppColors.Black,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.width(4.dp))
        AppSwitch(
            onCheckedChange = onCheckedChange,
            checked = checked,
        )
    }
}

/**
 * One white card: a bold title with a switch, then optional HTML content, then whatever the
 * trailing slot adds. The switch shows isChecked and only reports changes, so it moves only when
 * the caller feeds the new value back in.
 */
@Composable
fun AgreementItem(
    title: String,
    content: String?,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    trailing: @Composable ColumnScope.() -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        Row {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppColors.Black,
                style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.width(4.dp))
            AppSwitch(
                onCheckedChange = onCheckedChange,
                checked = isChecked,
            )
        }

        // When content is null, neither the spacer nor the text is drawn, and the card goes
        // straight from the title row to the trailing content.
        content?.let {
            Spacer(modifier = Modifier.height(8.dp))
            // The content is HTML; its links are underlined and reported through onLinkClick.
            Text(
                text = htmlToAnnotatedString(
                    it,
                    onLinkClick,
                    SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline),
                ),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium,
            )
        }

        // Called in the column scope, so the trailing content stacks below the text.
        trailing()
    }
}

/**
 * Shows the chosen blog categories, followed by a button to edit them.
 */
@Composable
fun BlogNotificationsSection(
    selectedCategories: List<String>,
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    Column {
        // With an empty list, the text and its spacer are skipped and only the button remains. For
        // example, the categories A and B give the bold label, a space, then "A, B".
        if (isVisible && selectedCategories.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            val text = buildAnnotatedString {
                // Only the label and its trailing space are bold. The joined category names follow
                // in normal weight.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.agreement_settings_blog_notifications_categories))
                    append(" ")
                }
                append(selectedCategories.joinToString(", "))
            }
            // A long category list is cut at two lines with an ellipsis.
            Text(
                text = text,
                color = AppColors.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.bodyMedium,
            )
        }
        // This spacer and the button are outside the visibility check, so they are drawn even when
        // isVisible is false.
        Spacer(modifier = Modifier.height(8.dp))
        FilledTonalButton(onClick = onClick) {
            Text(text = stringResource(R.string.agreement_settings_edit_blog_categories))
        }
    }
}
