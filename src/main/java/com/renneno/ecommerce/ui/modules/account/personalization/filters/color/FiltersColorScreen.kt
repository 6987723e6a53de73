/*
 * Draws the colour filter screen as a header above a lazy list of colour rows. FiltersColorScreen
 * reads the view model's uiState while the lifecycle allows it and passes each FiltersEvent to
 * viewModel::onEvent. FiltersColorContent holds no state: it draws whatever ColorFilterState it
 * gets and reports clicks through onEvent. Each row shows two kinds of selection. The leading
 * marker comes from the item's own isSelected flag, while the trailing check comes from whether
 * the row's id is in the state's selectedIds.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.color

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filters.ColorFilterState
import app.filters.ColorItemState
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.app.core.capitalizeFirst
import app.filters.ColorClicked
import app.filters.FiltersEvent
import layout.EmptyWindowInsets
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ColorItem(
    onClick: () -> Unit,
    item: ColorItemState,
    selected: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch2, RectangleShape)
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        // Only the first matching branch draws. A row with isSelected true shows the close icon
        // even if it is also multicolour or has a colour, and a multicolour row with a colour
        // shows only the multicolour image.
        when {
            item.isSelected -> {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .border(
                            width = 1.dp,
                            color = AppColors.Black,
                            shape = RoundedCornerShape(4.dp),
                        ),
                    tint = AppColors.Black,
                )
            }

            item.isMulticolor -> {
                Image(
                    painter = painterResource(R.drawable.ic_filters_multicolor),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }

            item.color != null -> {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(item.color!!, RectangleShape)
                        .let {
                            // White swatches get a 1dp outline; all other colours are
                            // drawn without a border.
                            if (item.color == Color.White) {
                                // The check is exact equality with Color.White, so a near-white
                                // colour that differs in any channel gets no outline.
                                it.border(1.dp, AppColors.Swatch4, RoundedCornerShape(4.dp))
                            } else {
                                it
                            }
                        },
                )
            }

            else -> {
                // no icon
            }
        }

        // This spacer sits outside the when, so the 8dp gap before the name stays even when the
        // else branch draws no marker.
        Spacer(Modifier.width(8.dp))

        Text(
            text = item.name,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        // This flag is separate from item.isSelected, so a row can show the trailing check, the
        // leading close icon, both or neither.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(2.dp)
                    .align(Alignment.CenterVertically),
                tint = AppColors.Swatch11,
            )
        }
    }
}

@Composable
fun FiltersColorScreen(viewModel: FiltersColorViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    FiltersColorContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

/** The screen as the other version calls it, with no view model: that of the fragment it is shown in. */
@Composable
fun FiltersColorScreen() = FiltersColorScreen(viewModel<FiltersColorViewModel>())

@Composable
fun FiltersColorContent(
    uiState: ColorFilterState,
    onEvent: (FiltersEvent) -> Unit,
) {
    Scaffold(
        topBar = { AppTopBar(onEvent = { onEvent(it) }) },
        containerColor = AppColors.Swatch3,
        contentWindowInsets = EmptyWindowInsets,
    ) { padding ->
        Column(Modifier.padding(padding)) {
            FiltersColorHeader()

            LazyColumn {
                // Each click sends ColorClicked with that row's id; the chosen ones are the state's
                // selected ids.
                items(uiState.colors) {
                    ColorItem(
                        onClick = { onEvent(ColorClicked(it.id)) },
                        item = it,
                        selected = it.id in uiState.selectedIds,
                    )
                }
            }
        }
    }
}

@Composable
fun FiltersColorHeader() {
    Column {
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.preferences_panel_poll_colors_title).capitalizeFirst(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            text = stringResource(R.string.preferences_panel_poll_colors_subtitle).capitalizeFirst(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.Swatch15,
            style = AppTextStyles.bodyMedium,
        )
        // A Spacer has no content of its own, so the 24dp top padding alone sets its height and
        // leaves a 24dp gap under the subtitle.
        Spacer(Modifier.padding(top = 24.dp))
    }
}
