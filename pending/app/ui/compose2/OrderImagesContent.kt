/*
 * Draws a row of fixed 48 by 64 dp order thumbnails that fits the width available to a
 * BoxWithConstraints. When not all items fit, it adds a trailing label with the number of items
 * left out. Variant 0 treats items as image models in which null marks an unavailable item; any
 * other variant treats them as OrderProductUiModel, where a bag item without a URL gets a bundled
 * drawable. Both paths follow the same order: work out how many fit, hold back one slot for the
 * label on overflow, then emit an image or a placeholder for each shown item.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import order.navigation.OrderProductUiModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography
import kotlin.math.max

/**
 * Renders order item thumbnails
 */
class OrderImagesContent(private val items: List<Any?>, private val variant: Int) :
    @Composable BoxWithConstraintsScope.() -> Unit {

    /**
     * The with(scope) calls make the scope the receiver, so each renderer can read maxWidth from
     * the measured constraints.
     */
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) = if (variant == 0) {
        with(scope) { RenderStringItems() }
    } else {
        with(scope) { RenderProductItems() }
    }

    @Composable
    private fun BoxWithConstraintsScope.RenderStringItems() {
        // render how much images fit the space horizontally
        val itemWidth = 48.dp
        val spaceBetweenDp = 8.dp
        // decrease the count by 1 if there are more items that we can show
        val (maxImagesToShow, containsMoreItems) = (maxWidth / (itemWidth + spaceBetweenDp)).let {
            // This counts a 56 dp slot (48 dp image plus 8 dp gap) per item, including a gap after
            // the last one. For example, 300 dp gives 5.35, truncated to 5; with 7 items, 7 > 5,
            // so 4 are shown and the label says 3. With 3 items, all 3 are shown and there is no
            // label.
            val count = it.toInt().run { if (items.size > this) max(0, this - 1) else this }
            // The flag is true whenever fewer items are shown than exist, and that is the only
            // case in which the count label is drawn.
            Pair(count, count < items.size)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceBetweenDp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a count of 0, take returns nothing and only the label (if any) remains.
            items.take(maxImagesToShow).forEach {
                // A null entry gets a grey placeholder box of the same size with the out-of-stock
                // text, so the row keeps even spacing.
                if (it != null) {
                    OrderImage(it, Modifier.size(itemWidth, 64.dp))
                } else {
                    // it's possible that the order has "unavailable" items
                    Box(
                        modifier = Modifier
                            .size(width = itemWidth, height = 64.dp)
                            .background(AppColors.placeholderBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.order_details_probably_out_of_stock),
                            modifier = Modifier.padding(4.dp),
                            color = AppColors.placeholderContent,
                            textAlign = TextAlign.Center,
                            style = AppTypography.caption,
                        )
                    }
                }
            }
            // The label is one thumbnail wide, so it fills the slot freed by the decrement above,
            // and it is aligned to the row's bottom rather than centred.
            if (containsMoreItems) {
                Text(
                    text = stringResource(
                        id = R.string.order_list_image_items,
                        items.size - maxImagesToShow
                    ),
                    modifier = Modifier
                        .width(itemWidth)
                        .align(Alignment.Bottom),
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.End,
                    style = AppTypography.label,
                )
            }
        }
    }

    /**
     * The suppression covers the cast of the taken items to OrderProductUiModel, which is not
     * checked per element.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun BoxWithConstraintsScope.RenderProductItems() {
        // render how much images fit the space horizontally
        val itemWidth = 48.dp
        val spaceBetweenDp = 8.dp
        // Widths are converted to pixels with the current density so the fitting division below is
        // done in raw pixels.
        val density = LocalDensity.current
        val itemWidthPx = with(density) {
            itemWidth.toPx()
        }
        val spaceBetweenPx = with(density) {
            spaceBetweenDp.toPx()
        }
        val maxWidthPx = with(density) {
            maxWidth.toPx()
        }
        // decrease the count by 1 if there are more items that we can show
        val (maxImagesToShow, containsMoreItems) = ((maxWidthPx + spaceBetweenPx) /
                (itemWidthPx + spaceBetweenPx)).let {
            // Adding one gap to the width allows for n items needing only n - 1 gaps, so this fits
            // more than variant 0 does: at 330 dp, (330 + 8) / 56 gives 6.03, so 6 items, whereas
            // 330 / 56 gives 5.89, so 5. The outer max(0, …) keeps the count from going negative
            // before the overflow decrement.
            val count = max(0, it.toInt()).run { if (items.size > this) max(0, this - 1) else this }
            Pair(count, count < items.size)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceBetweenDp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (items.take(maxImagesToShow) as List<OrderProductUiModel>).forEach { orderProductUiModel ->
                if (orderProductUiModel.imageUrl != null || orderProductUiModel.isBag) {
                    // The model is the item's image URL or, for a bag item with no URL, the bag
                    // drawable's resource id.
                    val imgModel = orderProductUiModel.imageUrl
                        ?: // imageUrl is null only if this is a bag item, no need to check it again
                        R.drawable.image_order_bag_thumb
                    // AsyncImage takes an untyped model, so the URL and the resource id both go
                    // through the same OrderImage call.
                    OrderImage(imgModel, Modifier.size(itemWidth, 64.dp))
                } else {
                    // it's possible that the order has "unavailable" items
                    Box(
                        modifier = Modifier
                            .size(width = itemWidth, height = 64.dp)
                            .background(AppColors.placeholderBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.order_details_probably_out_of_stock),
                            modifier = Modifier.padding(4.dp),
                            color = AppColors.placeholderContent,
                            textAlign = TextAlign.Center,
                            style = AppTypography.caption,
                        )
                    }
                }
            }
            // The label math mirrors variant 0: the number shown is items.size minus the
            // thumbnails actually drawn.
            if (containsMoreItems) {
                Text(
                    text = stringResource(
                        id = R.string.order_list_image_items,
                        items.size - maxImagesToShow
                    ),
                    modifier = Modifier
                        .width(itemWidth)
                        .align(Alignment.Bottom),
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.End,
                    style = AppTypography.label,
                )
            }
        }
    }

    /**
     * Crop scales the image to fill the full 48 by 64 dp box and cuts off the overflow; the null
     * content description marks the thumbnail as decorative for accessibility services.
     */
    @Composable
    private fun OrderImage(imgUrl: Any, modifier: Modifier = Modifier) =
        AsyncImage(model = imgUrl, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
