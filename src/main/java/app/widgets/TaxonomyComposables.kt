/*
 * Draws a suggestion banner: a header row with an icon and an uppercase title, then a horizontally
 * scrolling row of category chips. Each chip reports its position in the given list through the
 * banner's click callback.
 */
package app.widgets



import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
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
import androidx.compose.material3.Text
import androidx.compose.material3.Icon as ErrorBoxContent
import theme.AppColors
import theme.AppTextStyles
import com.renneno.ecommerce.data.api.models.ProductCategory
import pl.com.renneno.ecommerce.R
import java.util.Locale

/**
 * Background and clickable come before padding, so the grey fill and the touch area both include
 * the padding; a null name shows as an empty chip.
 */
@Composable
private fun CategoryRow(
    category: ProductCategory,
    onClick: () -> Unit,
) {
    Text(
        modifier = Modifier
            .background(AppColors.grayF2F2F2)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = category.name ?: "",
        style = AppTextStyles.label16.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
    )
}

/**
 * The position passed to onItemClick is the index in items as given, not a category id.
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
            // ErrorBoxContent is the material3 Icon under an import alias; a null content
            // description makes accessibility services skip it.
            ErrorBoxContent(
                painter = painterResource(R.drawable.ic_rise),
                contentDescription = null,
                tint = AppColors.black,
            )
            // weight(1F) gives the title all the width left after the icon.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1F),
                text = stringResource(R.string.taxonomy_analytics_suggestion_title).uppercase(Locale.ROOT),
                style = AppTextStyles.caption10.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
            )
        }
        // contentPadding adds 16dp around the chips, and spacedBy puts 8dp between neighbours.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's lambda captures its own index, so tapping the third chip calls
            // onItemClick(2).
            itemsIndexed(items) { index, item ->
                CategoryRow(
                    category = item,
                    onClick = { onItemClick(index) },
                )
            }
        }
    }
}
