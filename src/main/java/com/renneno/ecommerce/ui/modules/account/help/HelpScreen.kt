/*
 * Renders the help screen from the view model's state. HelpScreen collects the state and hands it,
 * with the view model's onEvent, to the stateless HelpScreenContent. That composable lays out a
 * contact row, an optional contact description, an optional chat row and one row per FAQ category.
 * Each row is a HelpItem, and each click becomes a HelpEvent passed back through onEvent, so the
 * screen keeps no state of its own.
 */
package com.renneno.ecommerce.ui.modules.account.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import image.NetworkImage
import app.help.navigation.FaqCategoryClicked
import app.help.navigation.HelpNavigationEvent as HelpEvent
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun HelpScreen(viewModel: HelpViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new HelpUiState triggers a recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Passing a method reference keeps the content composable independent of the view model: it
    // depends only on a HelpUiState value and a callback.
    HelpScreenContent(uiState, viewModel::onEvent)
}

@Composable
fun HelpScreenContent(state: HelpUiState, onEvent: (HelpEvent) -> Unit) {
    // Scaffold hands its inner padding to the content lambda as it, and the Column applies it so
    // the rows start below the top bar.
    Scaffold(
        topBar = {
            ScreenAppBar(
                title = stringResource(id = R.string.help_screen_title),
                hasBackIcon = true,
                onBackIconClick = { onEvent(NavigateBack) },
                trailingIcon = {
                    ScreenAppBarIcon(
                        icon = AppIcons.hamburgerMenu,
                        isVisible = true,
                        onClick = { onEvent(NavigateBack) },
                    )
                },
                backgroundColor = AppColors.white,
                elevation = 0.dp,
                title_textColor = AppColors.gray171717,
            )
        },
        content = { Column(Modifier.padding(it)) {
            Spacer(modifier = Modifier.height(8.dp))

            // The contact row is always shown and is the only row with bottom spacing, which opens
            // an 8dp gray gap before the description or list below it.
            HelpItem(
                title = stringResource(id = R.string.help_screen_contact),
                onClick = { onEvent(ContactUs) },
                iconUrl = null,
                hasBottomSpacing = true,
            )

            // contactDescription stays null until the view model's load finishes with config text,
            // so this paragraph appears only after loading.
            state.contactDescription?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = AppTextStyles.body14,
                )
            }

            // isChatAvailable is fixed when the view model is created, from the app language, so
            // this row never appears or disappears later.
            if (state.isChatAvailable) {
                HelpItem(
                    title = stringResource(id = R.string.priledex_chat_title),
                    onClick = { onEvent(PriledexChat) },
                    iconUrl = null,
                    hasBottomSpacing = false,
                )
            }

            // Each category gets its own row, in list order, with no spacing between rows. The
            // click sends that category's id.
            state.faqCategories.forEach {
                HelpItem(
                    title = it.title,
                    onClick = { onEvent(FaqCategoryClicked(it.id)) },
                    iconUrl = null,
                    hasBottomSpacing = false,
                )
            }
        } },
        containerColor = AppColors.grayF2F2F2,
    )
}

@Composable
fun HelpItem(
    title: String,
    onClick: () -> Unit,
    iconUrl: String?,
    hasBottomSpacing: Boolean,
) {
    // Modifier order matters here. The outer bottom padding comes before background, so the 8dp
    // gap shows the gray container instead of white. clickable comes before the inner 16dp
    // padding, so the whole white area, inset included, responds to taps.
    Row(
        modifier = Modifier
            .padding(bottom = if (hasBottomSpacing) 8.dp else 0.dp)
            .fillMaxWidth()
            .background(AppColors.white)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null URL, neither the image nor its spacer is added, so the title starts right at
        // the 16dp inset.
        if (iconUrl != null) {
            NetworkImage(
                url = iconUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // weight(1f) gives the title all the width left over, which pushes the chevron to the end
        // of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTextStyles.body14.copy(fontWeight = FontWeight.Medium),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The chevron points down by default; turned to point right
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = AppColors.black,
            modifier = Modifier
                .size(16.dp)
                .rotate(-90f)
                .align(Alignment.CenterVertically),
        )
    }
}
