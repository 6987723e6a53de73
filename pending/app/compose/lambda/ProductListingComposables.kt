/*
 * Builds the pieces of a product listing screen: a result count banner, a toolbar with sort,
 * thumbnail mode and filter controls, horizontal rows of selectable search intent chips, a
 * clickable product image and a two-field price range input. The composables hold no state of
 * their own apart from the row scroll position and the price field texts, and they report every
 * user action through their callbacks. IntentGroupList draws one FilterChip per intent, and
 * ThumbnailModeToolbar draws two ToggleSection texts for the two thumbnail modes. PriceRangeInput
 * keeps the typed text locally and hands it to RangeInputActions, which parses it, only when the
 * keyboard's Done action fires.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.image.NetworkImage
import theme.AppColors
import theme.AppTextStyles
import app.ui.toolbar.FilterButton
import app.ui.toolbar.SortButton
import app.ui.toolbar.ToolbarBadge
import app.analytics3.PriceFormatter
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode
import com.renneno.ecommerce.ui.widgets.composables.BasicAppTextField
import pl.com.renneno.ecommerce.R

@Composable
internal fun FilterChip(
    intent: SearchIntentUiModel,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The whole card is the click target, and its container colour is the only sign of selection:
    // a fixed light grey when selected, the theme's surface variant otherwise.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) Color(0xFFE1E1E1) else AppColors.surfaceVariant,
        ),
    ) {
        Text(text = intent.title)
    }
}

@Composable
internal fun ResultCount(
    count: Int,
    modifier: Modifier,
) {
    Box(
        modifier
            .background(AppColors.background)
            .padding(horizontal = 16.dp, vertical = 18.dp),
    ) {
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, so a count of 1 and a count of 5 can use different wording.
        Text(
            text = pluralStringResource(
                R.plurals.product_category_result,
                count,
                count,
            ),
            color = AppColors.textPrimary,
            style = AppTextStyles.bodyBoldMedium,
        )
    }
}

@Composable
internal fun ToggleSection(
    onClick: () -> Unit,
    content: String,
    selected: Boolean,
    modifier: Modifier,
) {
    // Selection changes both the colour and the weight, so the chosen mode stands out even where
    // colours are hard to tell apart.
    Text(
        text = content,
        modifier = modifier.clickable(onClick = onClick),
        color = if (selected) AppColors.primary else AppColors.textPrimary,
        style = AppTextStyles.titleSmall.copy(
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        ),
    )
}

@Composable
internal fun ThumbnailModeToolbar(
    onThumbnailModeClick: (ProductListingThumbnailMode) -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    selectedThumbnailMode: ProductListingThumbnailMode,
    activeFilterCount: Int,
    isSortActive: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The sort badge has no text and only appears while a sort is active.
        ToolbarBadge(showBadge = isSortActive) {
            SortButton(onClick = onSortClick)
        }
        // This spacer and the one after the toggles take equal weight and split the spare width
        // between them, which keeps the two mode toggles centred between the sort and filter
        // buttons.
        Spacer(Modifier.weight(1f))
        ToggleSection(
            onClick = { onThumbnailModeClick(ProductListingThumbnailMode.MODEL) },
            content = stringResource(R.string.product_category_toolbar_thumbnail_mode_model),
            selected = selectedThumbnailMode == ProductListingThumbnailMode.MODEL,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        Spacer(Modifier.width(16.dp))
        ToggleSection(
            onClick = { onThumbnailModeClick(ProductListingThumbnailMode.PRODUCT) },
            content = stringResource(R.string.product_category_toolbar_thumbnail_mode_product),
            selected = selectedThumbnailMode == ProductListingThumbnailMode.PRODUCT,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        Spacer(Modifier.weight(1f))
        // The badge text is capped at two characters, so 3 shows "3" and 12 shows "9+". A count of
        // zero or below hides the badge.
        ToolbarBadge(
            badgeText = if (activeFilterCount > 9) "9+" else activeFilterCount.toString(),
            showBadge = activeFilterCount > 0,
        ) {
            FilterButton(onClick = onFilterClick)
        }
    }
}

@Composable
internal fun ClickableImage(
    image: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The image is a fixed 112 dp square and scales to fit inside it, keeping its aspect ratio. It
    // has no content description, so accessibility services give it no label.
    NetworkImage(
        image = image,
        contentDescription = null,
        modifier = modifier
            .size(112.dp)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Fit,
    )
}

@Composable
internal fun IntentGroupList(
    intentGroup: SearchIntentGroupUiModel,
    selectedIntentId: String?,
    onIntentClick: (SearchIntentUiModel) -> Unit,
    modifier: Modifier,
) {
    // The state is created outside the LazyRow so that the SideEffect below can read and
    // re-request its scroll position.
    val listState = rememberLazyListState()
    Column(modifier = modifier) {
        Spacer(Modifier.size(16.dp))
        Text(
            text = intentGroup.title.uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip counts as selected when its id equals selectedIntentId. Tapping it passes the
            // whole intent model to the callback, not just its id.
            items(intentGroup.items) { intent ->
                FilterChip(
                    intent = intent,
                    selected = intent.id == selectedIntentId,
                    onClick = { onIntentClick(intent) },
                    modifier = Modifier,
                )
            }
        }
        // Keeps the row at its current position when the intents change.
        SideEffect {
            // This runs after every successful recomposition and asks again for the index and
            // pixel offset that are visible now.
            listState.requestScrollToItem(
                index = listState.firstVisibleItemIndex,
                scrollOffset = listState.firstVisibleItemScrollOffset,
            )
        }
    }
}

@Composable
internal fun PriceRangeInput(
    min: Float,
    max: Float,
    onApply: (Float, Float) -> Unit,
) {
    // Keying on min resets the text to the newly formatted value whenever the caller passes a
    // different min. Otherwise the user's edits survive recomposition.
    val minText = remember(min) { mutableStateOf(PriceFormatter.format(min)) }
    val maxText = remember(max) { mutableStateOf(PriceFormatter.format(max)) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The min field's Next action only moves focus on. Nothing is applied until Done is
        // pressed in the max field.
        BasicAppTextField(
            value = minText.value,
            onValueChange = { minText.value = it },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next,
            ),
            label = stringResource(R.string.general_from),
        )
        // The dash gets a 56 sp line box with its text centred and untrimmed; in a bottom-aligned
        // row this sets where it sits beside the two fields.
        Text(
            text = "-",
            modifier = Modifier.padding(horizontal = 7.dp),
            lineHeight = 56.sp,
            style = AppTextStyles.titleSmall.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        )
        BasicAppTextField(
            value = maxText.value,
            onValueChange = { maxText.value = it },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(minText, onApply, min, maxText, max) {
                    // On Done both texts are parsed, and any field that fails falls back to its
                    // parameter: with min 10, max 50 and texts "abc" and "40", onApply gets 10 and
                    // the parsed 40.
                    RangeInputActions(onApply, min, max, minText, maxText)
                },
            ),
            label = stringResource(R.string.general_to),
        )
    }
}
