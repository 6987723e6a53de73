/*
 * Renders one product tile in a listing. ProductListingCard picks the image URLs and builds a
 * display model from a Product. It passes the images, badges and wishlist state to ProductGallery
 * and the text to ProductListingInfo. ProductGalleryIndicator and ProductGallery share one
 * PagerState, so the indicator follows swipes as they happen. Wishlist status is held in state
 * inside the card and is re-read from the caller's callback after each tap. Bestseller galleries
 * play a one-time swipe to the second image and back, then report that it has finished.
 */
package com.renneno.ecommerce.ui.modules.product.listing.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.model.ProductBadgesUiModel as ProductBadgeModel
import badges.ProductBadges
import badges.createProductBadges
import coil.compose.AsyncImage
import com.renneno.ecommerce.data.api.models.ImageUrl
import com.renneno.ecommerce.data.api.models.OmnibusPrice
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductColor
import com.renneno.ecommerce.data.api.models.ProductPrice
import com.renneno.ecommerce.data.api.models.ProductPriceAmount
import com.renneno.ecommerce.data.api.models.ProductPriceRange
import com.renneno.ecommerce.data.api.models.UomPrice
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode
import components.HtmlText
import discounts.discountPercent
import formatters.buildOmnibusPriceText
import formatters.buildPriceText
import app.analytics3.PriceFormatter
import pricing.ProductPriceFormatter
import theme.AppColors
import theme.AppTextStyles

/**
 * Sample product for previews: regular price 100 and minimal price 80 PLN, an omnibus price of 75,
 * a unit price of 20 per ML, five pack-shot entries and two red colour swatches.
 */
private val PreviewProduct =
    Product(
        name = LoremIpsum(5).values.first(),
        isPromoted = true,
        price = ProductPrice(
            regularPrice = ProductPriceAmount(Price(100f, "PLN")),
            minimalPrice = ProductPriceAmount(Price(80f, "PLN")),
        ),
        priceRange = ProductPriceRange(
            omnibusPrice = OmnibusPrice(Price(75f, "PLN")),
            uomPrice = UomPrice(Price(20f, "PLN", "ML")),
        ),
        packShotGallery = List(5) { ImageUrl("") },
        colors = List(2) { ProductColor("", null, Color.Red.toArgb()) }
    )
const val DEFAULT_INDEX = 0
/**
 * Draws one faint bar per page and one solid bar on top of them, shifted by (page + swipe
 * fraction) × 10dp. For example, halfway from page 1 to page 2 the position is 1.5, so the solid
 * bar moves 15dp and sits between the second and third faint bars.
 */
@Composable
fun ProductGalleryIndicator(
    pagerState: PagerState,
    modifier: Modifier,
) {
    val dotWidth = 8.dp
    val dotHeight = 4.dp
    val spacing = 2.dp
    // The step is the bar width plus the Row spacing, because spacedBy puts each bar 10dp after
    // the start of the one before. This is converted to pixels because graphicsLayer translation
    // is in px. At density 2 the step is 20px.
    val currentDotSizePx = with(LocalDensity.current) { (dotWidth + spacing).toPx() }

    // Current page including the swipe fraction, so the indicator follows the pager
    val indicatorPosition = remember { derivedStateOf { pagerState.currentPage + pagerState.currentPageOffsetFraction } }

    // The faint row and the solid bar are stacked in the same Box and both start at its left edge.
    // A translation of zero therefore lines the solid bar up with the first faint one.
    Box(
        modifier = modifier.height(dotHeight)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Draws one faint bar per pager page. The count comes from the PagerState, so it
            // matches the number of images.
            repeat(pagerState.pageCount) {
                Box(
                    modifier = Modifier
                        .size(dotWidth, dotHeight)
                        .background(
                            color = AppColors.Black.copy(alpha = 0.2f),
                            shape = RectangleShape
                        )
                )
            }
        }

        // Draw the moving indicator outside the Row
        Box(
            modifier = Modifier
                .graphicsLayer { translationX = currentDotSizePx * indicatorPosition.value }
                .size(dotWidth, dotHeight)
                .background(
                    color = AppColors.Black,
                    shape = RectangleShape
                )
        )
    }
}

/**
 * Full-width image pager with a 3:4 aspect ratio. The wishlist button, badges, page indicator and
 * bestseller overlay are layered over it. Later children in the Box are drawn above earlier ones,
 * so the label overlay covers everything else.
 */
@Composable
fun ProductGallery(
    list: List<String>,
    badges: ProductBadgeModel?,
    isIndicatorVisible: Boolean,
    onWishListClick: () -> Unit,
    isOnWishList: Boolean,
    isBestseller: Boolean,
    bestsellerLabel: String?,
    onSwipeAnimationEnd: () -> Unit,
) {

    val pagerState = rememberPagerState { list.size }
    // Auto-scroll the gallery once for bestsellers with more than one image
    if (isBestseller && list.size > 1) {
        // The effect below is keyed on Unit and is not restarted. Reading the callback through
        // updated state makes it call the newest lambda the parent passed, not the one captured
        // when the effect first launched.
        val currentOnSwipeAnimationEnd by rememberUpdatedState(onSwipeAnimationEnd)
        // Each animateScrollToPage suspends until its scroll ends, so the callback runs only after
        // the pager is back on page 0. If this branch leaves composition mid-animation, the
        // coroutine is cancelled and the callback never fires.
        LaunchedEffect(Unit) {
            pagerState.animateScrollToPage(1)
            pagerState.animateScrollToPage(0)
            currentOnSwipeAnimationEnd()
        }
    }

    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f),
        contentAlignment = Alignment.Center
    ) {
        // Keeps one neighbouring page composed on each side, so the next image starts loading
        // before the user swipes. The page index always falls within list because the page count
        // is list.size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
        ) { page ->
            AsyncImage(
                model = list[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Sits in the top-end corner. The icon is filled when the product is on the wishlist and
        // outlined otherwise. The tap is forwarded unchanged to the card.
        IconButton(
            onClick = onWishListClick,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.TopEnd),
        ) {
            Icon(
                imageVector = if (isOnWishList) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                contentDescription = null,
            )
        }

        if (badges != null) {
            ProductBadges(badges, Modifier.align(Alignment.BottomStart))
        }

        // Show the indicator only if there are multiple pages
        if (isIndicatorVisible && list.size > 1) {
            ProductGalleryIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp),
            )
        }

        // A null or blank label shows no overlay. Otherwise the whole gallery is covered by a 70%
        // white layer with the HTML label centred inside it.
        if (!bestsellerLabel.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.White.copy(alpha = 0.7f), RectangleShape)
                    .padding(horizontal = 30.dp),
                contentAlignment = Alignment.Center
            ) {
                HtmlText(bestsellerLabel, null, Modifier.fillMaxSize().aspectRatio(1f))
            }
        }
    }
}

/**
 * Builds the tile for one product and keeps the derived data cached across recompositions. onClick
 * covers the whole tile. onWishListClick receives the product and its wishlist status as it was
 * before the tap.
 */
@Composable
fun ProductListingCard(
    onClick: () -> Unit,
    onWishListClick: (Product, Boolean) -> Unit,
    isOnWishList: (Product) -> Boolean,
    product: Product,
    isIndicatorVisible: Boolean,
    thumbnailMode: ProductListingThumbnailMode,
    isBestseller: Boolean,
    bestsellerLabel: String?,
    onSwipeAnimationEnd: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Chooses the gallery for the thumbnail mode, treats a null gallery as empty and drops entries
    // without a url. The list is only rebuilt when the mode or product changes. An empty result
    // gives a pager with no pages and no indicator.
    val images =
        remember(thumbnailMode, product) {
            when (thumbnailMode) {
                ProductListingThumbnailMode.PACK_SHOT -> product.packShotGallery
                ProductListingThumbnailMode.MODEL -> product.modelGallery
            }.orEmpty().mapNotNull { it.url }
        }
    // Rebuilt only when product changes, so the context captured here is the one from that
    // composition. The unit price text appears only when the final unit price has a value. The
    // colours list holds the product's own colours followed by each variant's colours, keeping
    // duplicates. Swatches without swatchValue are skipped, and each value is read as an ARGB int.
    val info =
        remember(product) {
            ProductItemUiModel(
                name = product.name.orEmpty(),
                priceText = buildPriceText(ProductPriceFormatter(false, 12).format(product), product.priceDisplayMode),
                uomText = product.priceRange?.uomPrice?.finalPrice?.takeIf { it.value != null }?.let { PriceFormatter.format(it) },
                omnibusText = buildOmnibusPriceText(product, context),
                isDiscounted = discountPercent(product) > 0,
                colors =
                    buildList {
                        addAll(product.colors.orEmpty())
                        addAll(product.variants?.flatMap { it.product?.colors.orEmpty() }.orEmpty())
                    }.mapNotNull { color -> color.swatchValue?.let { Color(it) } },
                badges = product.createProductBadges()
            )
        }
    // Seeded from the caller's check and reset whenever product changes. After each wishlist tap
    // the callback is run first, then the status is re-read, so the icon shows whatever
    // isOnWishList returns at that moment.
    val isWishListed = remember(product) { mutableStateOf(isOnWishList(product)) }

    // The whole column is clickable. The heart button handles its own tap, so pressing it does not
    // also trigger onClick.
    Column(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        ProductGallery(
            list = images,
            badges = info.badges,
            isIndicatorVisible = isIndicatorVisible,
            onWishListClick = {
                onWishListClick(product, isWishListed.value)
                isWishListed.value = isOnWishList(product)
            },
            isOnWishList = isWishListed.value,
            isBestseller = isBestseller,
            bestsellerLabel = bestsellerLabel,
            onSwipeAnimationEnd = onSwipeAnimationEnd
        )
        ProductListingInfo(info = info)
    }

}

/**
 * Text block under the gallery. The name is shown on up to two lines with an ellipsis, then the
 * price. The unit price and omnibus lines appear only when their text is non-blank, and colour
 * dots only when there is at least one colour.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProductListingInfo(
    info: ProductItemUiModel,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = info.name,
            color = AppColors.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.titleLarge,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = info.priceText,
            color = AppColors.Black,
            style = AppTextStyles.bodyLarge
        )
        // The 1dp and 3dp spacers sit inside this check, so a missing unit price removes the whole
        // 4dp gap. The text is upper-cased and turns red when the product has a positive discount.
        if (!info.uomText.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = info.uomText.uppercase(),
                color = if (info.isDiscounted) AppColors.Red else AppColors.Black,
                style = AppTextStyles.labelLarge,
            )
            Spacer(modifier = Modifier.height(3.dp))
        }
        // Omnibus text uses a small 8sp font and is cut off with an ellipsis after three lines.
        if (!info.omnibusText.isNullOrBlank()) {
            Text(
                text = info.omnibusText,
                color = AppColors.Black,
                fontSize = 8.sp,
                fontFamily = AppTextStyles.fontFamily,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
        // FlowRow wraps the 12dp circles onto further lines once the width is used up, with 4dp
        // gaps between dots and 3dp between lines.
        if (info.colors.isNotEmpty()) {
            FlowRow(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                info.colors.forEach { color ->
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .background(color, CircleShape)
                    )
                }
            }
        }
    }
}
