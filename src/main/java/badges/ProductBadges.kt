package badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.model.ProductBadgeUiModel
import app.ui.model.ProductBadgesUiModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.ui.common.utils.TextSource
import discounts.discountPercent
import pl.com.renneno.ecommerce.R
import theme.AppColors
import util.ColorParser

/**
 * A tile's badges (declared nowhere; written from the listing tile's call, by the rules of the other version's
 * `app/ui/model` badges): the main one (sold out, else the product's own first badge, else bestseller, else new) and a
 * discount ("-25%", never on a sold-out product); null when neither applies.
 */
fun Product.createProductBadges(): ProductBadgesUiModel? {
    val isSoldOut = stockStatus == StockStatus.OUT_OF_STOCK
    fun badge(text: TextSource, textColor: androidx.compose.ui.graphics.Color = AppColors.black) = ProductBadgeUiModel(text, textColor, AppColors.white, null)
    val main = when {
        isSoldOut -> badge(TextSource.StringResource(R.string.product_sold_out, emptyList()), AppColors.errorRed)
        !badge.isNullOrEmpty() -> badge.first().let { b ->
            val color = b.swatchValue?.let(ColorParser::parse)
            ProductBadgeUiModel(TextSource.StringValue(b.label.orEmpty()), if (color == null) AppColors.black else AppColors.white, color ?: AppColors.white, null)
        }
        isBestseller == true -> badge(TextSource.StringResource(R.string.product_badge_bestseller, emptyList()))
        isNew == true -> badge(TextSource.StringResource(R.string.product_badge_new, emptyList()))
        else -> null
    }
    val discount = discountPercent(this)
    val discountBadge = if (!isSoldOut && discount > 0) badge(TextSource.StringValue("-$discount%"), AppColors.errorRed) else null
    return if (main != null || discountBadge != null) ProductBadgesUiModel(main, discountBadge) else null
}

/** The tile's badges over its photo: the discount above the main badge. */
@Composable
fun ProductBadges(badges: ProductBadgesUiModel, modifier: Modifier) {
    Column(modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        listOfNotNull(badges.discountBadge, badges.mainBadge).forEach {
            Text(it.text.resolveComposable(), Modifier.background(it.backgroundColor).padding(horizontal = 4.dp), color = it.textColor)
        }
    }
}
