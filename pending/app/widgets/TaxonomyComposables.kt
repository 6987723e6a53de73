package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.Text
import app.ui.layout.ErrorBoxContent
import app.util.IconResources
import app.util.StringResources
import theme.AppColors
import theme.AppTextStyles
import com.renneno.ecommerce.data.api.models.ProductCategory
import pl.com.renneno.ecommerce.R
import java.util.Locale
import u7.p_2

/**
 * A chip whose whole padded background takes the click; a null name renders as empty text.
 */
@Composable
private fun CategoryRow(
    category: ProductCategory,
    onClick: () -> Unit,
) {
    Text(
        modifier = Modifier
            .background(AppColors.Swatch20)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = category.name ?: "",
        style = AppTextStyles.labelLarge.copy(fontWeight = p_2.B0),
    )
}

/**
 * Header row with an icon and title above a horizontally scrolling row of category chips.
 */
@Composable
fun AnalyticsSuggestionBanner(
    items: List<ProductCategory>,
    onItemClick: (position: Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ErrorBoxContent(
                painter = IconResources.painter(R.drawable.ic_rise),
                contentDescription = null,
                tint = AppColors.Black,
            )
            // Weight makes the title take the width left after the icon, so a long title stays
            // inside the row.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1F),
                text = StringResources.get(R.string.taxonomy_analytics_suggestion_title).uppercase(Locale.ROOT),
                style = AppTextStyles.captionText.copy(fontWeight = p_2.C0),
            )
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The callback receives the list index, not the category, so callers must resolve it
            // against the same list they passed in.
            itemsIndexed(items) { index, item ->
                CategoryRow(
                    category = item,
                    onClick = { onItemClick(index) },
                )
            }
        }
    }
}
