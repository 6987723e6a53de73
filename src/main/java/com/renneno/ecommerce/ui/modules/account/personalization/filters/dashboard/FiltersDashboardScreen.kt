/*
 * Renders the filters dashboard screen with Jetpack Compose. FiltersDashboardScreen collects the
 * view model's UI state and passes it, together with the view model's onEvent handler, into
 * FiltersDashboardScaffold. The scaffold draws a top bar wired to that handler and a header below
 * it. FiltersSection and ColorFilters render lists of ColorItemState, and ColorFilters draws each
 * row with FilterItem, which picks one leading graphic per item before showing its name.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filters.actions.FiltersDashboardEvent
import app.filters.actions.FiltersDashboardViewModel
import app.filters.actions.FiltersDashboardUiState
import app.filters.ColorItemState
import pl.com.renneno.ecommerce.R
import text.TextFormatter
import theme.AppColors
import theme.AppTextStyles
import app.util.IconResources
import app.util.StringResources

@Composable
fun FiltersDashboardScreen(
    viewModel: FiltersDashboardViewModel,
) {
    // The state stops being collected while the lifecycle is below STARTED, and the delegated read
    // recomposes this screen whenever a new state arrives.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The scaffold receives plain state and a callback, so it does not depend on the view model
    // itself.
    FiltersDashboardScaffold(
        uiState = uiState,
        onAction = viewModel::onEvent,
    )
}

@Composable
fun FiltersDashboardScaffold(
    uiState: FiltersDashboardUiState,
    onAction: (FiltersDashboardEvent) -> Unit,
) {
    // The top bar gets onAction, so its user actions are sent back to the view model as
    // FiltersDashboardEvent values.
    Scaffold(
        topBar = {
            FiltersDashboardTopBar(onAction)
        },
        containerColor = AppColors.White,
    ) { innerPadding ->
        // The scaffold's inner padding is applied, so the header is laid out below the top bar.
        Box(modifier = Modifier.padding(innerPadding)) {
            FiltersDashboardHeader()
        }
    }
}


@Composable
fun FiltersDashboardHeader() {
    Column {
        // The title text is passed through TextFormatter.format, while the description below is
        // shown exactly as the string resource returns it.
        Text(
            text = TextFormatter.format(StringResources.get(R.string.profile_and_pref_my_preferences)),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
        )
        Text(
            text = StringResources.get(R.string.account_filters_dashboard_description),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Swatch25,
        )
    }
}

@Composable
fun FiltersSection(title: String, items: List<ColorItemState>) {
    Column {
        Text(
            text = title,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
        )

        Spacer(Modifier.height(8.dp))

        // List rendering is handed to IconResources.ItemList, with null as its first argument and
        // the section's items as its second.
        IconResources.ItemList(null, items)
    }
}

/**
 * Shows a fixed colours title, then one FilterItem per item spaced 8dp apart; an empty list leaves
 * only the title and spacer.
 */
@Composable
fun ColorFilters(
    items: List<ColorItemState>,

    ) {
    Column {
        Text(
            text = StringResources.get(R.string.profile_and_pref_my_preferences_colors_title),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items.forEach { itemState ->
                FilterItem(item = itemState)
            }
        }
    }
}

@Composable
fun FilterItem(item: ColorItemState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Copying the property into a local val lets the color != null branch smart-cast it to a
        // non-null Color for background().
        val color = item.color
        // Branches are tested in order, so a selected item shows the close icon even if it is
        // multicolor or has a colour. When no branch matches, no graphic is drawn, but the spacer
        // still indents the name by 8dp.
        when {
            item.isSelected -> {
                Icon(
                    painter = IconResources.painter(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .border(1.dp, AppColors.Black, RoundedCornerShape(4.dp)),
                    tint = AppColors.Black,
                )
            }

            item.isMulticolor -> {
                Image(
                    painter = IconResources.painter(R.drawable.ic_filters_multicolor),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            color != null -> {
                // Clipping before the background makes the fill follow the 4dp rounded corners.
                val swatch = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color)
                // White swatches get a border so they stay visible on the background
                Box(
                    modifier = if (color == Color.White) {
                        swatch.then(Modifier.border(1.dp, AppColors.Border, RoundedCornerShape(4.dp)))
                    } else {
                        swatch
                    }
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the name all width left after the 24dp graphic and 8dp spacer, and it
        // is centred vertically against that graphic.
        Text(
            text = item.name,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        )
    }
}
