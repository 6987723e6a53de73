/*
 * Turns Product and page data into Compose UI: product badges, horizontally scrolled product
 * cards, story grids, store event cards, count badges, barcodes, a scanner overlay,
 * line-highlighted text, kind chips, a marquee strip and a swipe-to-reveal box. Badge data flows
 * from createProductBadges into ProductBadgesUiModel, then through BadgeRow or SmallBadgeRow into
 * one label per badge; ProductGrid feeds each product to ProductCard, which uses that same badge
 * path. ProductSummaryItem lays out ProductDetailRow cells, and PageContainerList chooses between
 * ElementText and ElementImage for each element. ContentText shares one TextLayoutResult state
 * between onTextLayout and drawBehind, so its highlight appears only after the first layout.
 * SwipeRevealBox reports the actions' width to its SwipeRevealState and reads that state's offset
 * to place the content.
 */
package app.ui.model

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.ElementTag
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.common.utils.stringValue
import com.renneno.ecommerce.ui.widgets.composables.Dropdown
import format.formatDate
import format.parseHtml
import image.RemoteImage
import io.github.alexzhirkevich.qrose.oned.BarcodeType
import io.github.alexzhirkevich.qrose.oned.rememberBarcodePainter
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import price.PriceFormatter
import theme.AppColors
import theme.AppTypography
import ui.ColorParser
import ui.gradientBackground
import ui.pxToDp
import kotlin.math.roundToInt

/**
 * Works out a primary badge and a separate discount badge. For example, a sold-out product with a
 * 20% discount gets only the sold-out badge. A special product with no v2 badges, showDiscount set
 * and a discount of 15 yields ProductBadgesUiModel(null, "-15%").
 */
fun Product.createProductBadges(): ProductBadgesUiModel? {
    // Computed once because both the primary branch and the discount check depend on it.
    val isSoldOut = stockStatus == StockStatus.OUT_OF_STOCK
    // Read into a local so that the positive check and the label text use the same value.
    val discount = discountPercent
    val badgesV2 = specialBadges
    val badgesV1 = badges

    // Only the first matching branch is used, so sold out wins over special, special over v1
    // badges, then bestseller, then new.
    val primaryBadge = when {
        isSoldOut -> ProductBadgeUiModel(
            stringResource(R.string.product_sold_out),
            textColor = AppColors.red,
            backgroundColor = AppColors.white,
            gradient = null,
        )

        // A special product with no v2 badges gets no primary badge. The v1, bestseller and new
        // branches are not tried for it.
        isSpecial == true || specialOffer != null -> if (!badgesV2.isNullOrEmpty()) {
            // Only the first v2 badge is used; any later ones are ignored.
            val badge = badgesV2.first()
            // An unparsable color falls back to the default background.
            val color = runCatching {
                // A blank color string is treated as no color and never reaches the parser. A
                // parser that returns null and one that throws both end up as a null color.
                badge.color?.takeUnless(String::isBlank)?.let(ColorParser::parse)
            }.getOrNull()
            // BadgeLabel and SmallBadgeLabel draw the gradient whenever it is set, so
            // backgroundColor shows only in the fallback case, where it is red. The gradient runs
            // from the parsed color to that color mixed 30% toward dark gray.
            ProductBadgeUiModel(
                text = badge.label.orEmpty().stringValue(),
                textColor = AppColors.white,
                backgroundColor = color ?: AppColors.red,
                gradient = color?.let { listOf(it, lerp(it, Color.DarkGray, 0.3f)) },
            )
        } else {
            null
        }

        !badgesV1.isNullOrEmpty() -> {
            // As with the v2 list, only the first v1 badge is read.
            val badge = badgesV1.first()
            // Here a parse failure is not caught. A null color gives black text on a white
            // background with no gradient.
            val color = badge.color?.let(ColorParser::parse)
            val text = badge.label.orEmpty().stringValue()
            // When a color is present, the gradient covers the white background and the text turns
            // white. Without a color, the badge is plain black on white.
            ProductBadgeUiModel(
                text = text,
                textColor = if (color == null) AppColors.black else AppColors.white,
                backgroundColor = AppColors.white,
                gradient = color?.let { listOf(it, lerp(it, Color.DarkGray, 0.3f)) },
            )
        }

        // Reached only for a product that is not sold out, not special, and has no v1 badges.
        isBestseller == true -> ProductBadgeUiModel(
            stringResource(R.string.product_badge_bestseller),
            textColor = AppColors.black,
            backgroundColor = AppColors.white,
            gradient = null,
        )

        isNew == true -> ProductBadgeUiModel(
            stringResource(R.string.product_badge_new),
            textColor = AppColors.black,
            backgroundColor = AppColors.white,
            gradient = null,
        )

        else -> null
    }

    // A discount badge needs a positive percent and is never shown on a sold-out product, even
    // when the primary badge is something else.
    val discountBadge = if (
        !isSoldOut &&
        showDiscount &&
        (discount ?: 0) > 0
    ) {
        // Example: a discount of 25 gives the label "-25%".
        ProductBadgeUiModel(
            "-$discount%".stringValue(),
            textColor = AppColors.red,
            backgroundColor = AppColors.white,
            gradient = null,
        )
    } else {
        null
    }

    // Null only when neither badge applies, so callers can skip the badge row entirely.
    return if (primaryBadge != null || discountBadge != null) {
        ProductBadgesUiModel(primaryBadge, discountBadge)
    } else {
        null
    }
}

/**
 * Keyless remember, so one SwipeRevealState lives as long as this call site stays in the
 * composition and is recreated after it leaves.
 */
@Composable
fun rememberUiState(): SwipeRevealState = remember { SwipeRevealState() }

/**
 * Fills the model fields in the roles ProductDetailRow reads them in: textColor and
 * backgroundColor become the two stops of the tag's gradient, and shadowColor becomes its text
 * color.
 */
fun ElementTag.toStyle(): AppStoryTagUiModel {
    // When the parser returns null for the background, the first gradient stop falls back to
    // black.
    val startColor = ColorParser.parse(backgroundColor) ?: AppColors.black
    // With no secondary color the tag is a flat color, since both ends of its gradient are the
    // same.
    val endColor = ColorParser.parse(secondaryBackgroundColor) ?: startColor
    // When the text color does not parse, the tag text is drawn in white.
    return AppStoryTagUiModel(
        content = name,
        textColor = startColor,
        backgroundColor = endColor,
        shadowColor = ColorParser.parse(textColor) ?: AppColors.white,
    )
}

/**
 * Draws an optional title row, then the stories in a four-column grid, all over the item's
 * gradient at an angle of 325. Tapping a story passes that story to onItemClick.
 */
@Composable
fun ProductSummaryItem(
    item: AppStoriesUiModel,
    onItemClick: (AppStoryUiModel) -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .gradientBackground(item.gradient, 325f)
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Copied to a local so the null check smart-casts it for Text.
        val title = item.title
        if (title != null) {
            Row {
                // The icon is drawn only inside the title row, so an icon passed without a title
                // never appears.
                if (icon != null) {
                    Image(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = item.titleColor,
                    style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            // The 16dp gap below the title exists only when there is a title; otherwise the grid
            // starts right after the top 8dp spacer.
            Spacer(modifier = Modifier.height(16.dp))
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // Stories are laid out four per row; seven stories give one row of four and one row of
            // three.
            val rows = remember(item.items) { item.items.chunked(4) }
            rows.forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    // Each story takes an equal weight, so the row's width minus the three 3dp
                    // gaps is split evenly.
                    row.forEach { story ->
                        ProductDetailRow(
                            item = story,
                            onClick = { onItemClick(story) },
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // Keeps the items of an incomplete row at the same width as in full rows.
                    repeat(4 - row.size) {
                        // Example: a row of three stories gets one empty weighted spacer, so each
                        // story keeps a quarter share, just as in a full row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Shows a 64dp round image with an optional tag pill over its bottom-end corner, and the title
 * centered below in at most two lines. The whole column is one click target.
 */
@Composable
fun ProductDetailRow(
    item: AppStoryUiModel,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .width(64.dp)
                .align(Alignment.CenterHorizontally),
        ) {
            val tag = item.tag
            // The image is clipped to a circle; the surrounding 64dp-wide box fixes where the tag
            // is aligned.
            RemoteImage(item.imageUrl, null, Modifier.size(64.dp).clip(CircleShape))
            if (tag != null) {
                // Declared after the image so it is drawn on top of it. Background comes before
                // padding, so the gradient pill also covers the padding around the text.
                Text(
                    text = tag.content,
                    modifier = Modifier
                        .background(Brush.linearGradient(listOf(tag.textColor, tag.backgroundColor)), CircleShape)
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = tag.shadowColor,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.fontFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 8.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The font size comes from item.titleFontSize, taken as sp. The 14sp line height stays
        // fixed whatever that size is.
        Text(
            text = item.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = item.titleColor,
            fontSize = item.titleFontSize.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws content as a Code128 barcode stretched to fill the given bounds. When encoding fails, the
 * error painter is transparent, so nothing is drawn but the layout keeps its space.
 */
@Composable
fun Barcode(
    content: String,
    modifier: Modifier,
) {
    val painter = rememberBarcodePainter(
        content,
        BarcodeType.Code128,
        onError = { ColorPainter(Color.Transparent) },
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.padding(horizontal = 20.dp, vertical = 4.dp),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Shows content next to an info icon on the info background, with 16dp padding all round.
 */
@Composable
fun InfoText(
    content: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.infoBackground)
            .padding(16.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            tint = AppColors.infoIcon,
        )
        Spacer(modifier = Modifier.width(width = 6.dp))
        Text(
            text = content,
            color = AppColors.infoText,
            style = AppTypography.bodySmall.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * Shows an event as an optional start-time column beside a rounded card holding the tag, title,
 * description and date. The card calls onClick only when the event has a non-blank URL.
 */
@Composable
fun StoreEventCard(
    item: CalendarEventItemUiModel,
    onClick: () -> Unit,
) {
    val url = item.url
    val tagColorStart = item.tagColorStart
    val tagColorEnd = item.tagColorEnd
    // With only one color, or none, both gradient stops use the start color or black, so the tag
    // looks flat.
    val tagGradient = if (tagColorStart != null && tagColorEnd != null) {
        listOf(tagColorStart, tagColorEnd)
    } else {
        listOf(tagColorStart ?: AppColors.black, tagColorStart ?: AppColors.black)
    }
    // Only a non-blank URL makes the card clickable and shows the arrow icon.
    val isClickable = url != null && !url.isBlank()

    Row(modifier = Modifier.fillMaxWidth()) {
        // When there is no start time, or formatting gives null, the time text and its 16dp spacer
        // are both left out and the card starts at the left edge.
        val time = item.startTime?.let { formatDate(it, "HH:mm") }
        if (time != null) {
            Text(
                text = time,
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.timeText,
                style = AppTypography.bodySmall,
            )
            Spacer(modifier = Modifier.width(16.dp))
        }

        val cardModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.cardBackground)
        // The click is added before the padding, so the padded area responds too. The clip comes
        // before the background, so the ripple and fill share the rounded corners.
        Box(
            modifier = (if (isClickable) cardModifier.then(Modifier.clickable(onClick = onClick)) else cardModifier)
                .padding(16.dp),
        ) {
            Column {
                // The tag pill uses the gradient chosen above at an angle of 88.5, and its text
                // uses item.tagTextColor.
                item.tagText?.let { tagText ->
                    Text(
                        text = tagText,
                        modifier = Modifier
                            .clip(RoundedCornerShape(24.dp))
                            .gradientBackground(tagGradient, 88.5f)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = item.tagTextColor,
                        style = AppTypography.label.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                item.title?.let { title ->
                    Text(
                        text = title,
                        color = AppColors.black,
                        style = AppTypography.body.copy(fontWeight = FontWeight.Medium),
                    )
                }

                // The spacer sits inside let, so the 4dp gap appears only when there is a
                // description. It still appears when there is no title above it.
                item.description?.let { desc ->
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = desc, color = AppColors.black, style = AppTypography.bodySmall)
                }

                // A date that formatDate turns into null leaves out both the spacer and the text.
                item.date?.let { formatDate(it, "dd.MM.yyyy") }?.let { date ->
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = date, color = AppColors.black, style = AppTypography.bodySmall)
                }
            }
            // The arrow is drawn in the Box after the Column, so it overlays the card's bottom-end
            // corner. The back arrow is turned 135 degrees.
            if (isClickable) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp)
                        .rotate(135f),
                    tint = AppColors.black,
                )
            }
        }
    }
}

/**
 * Uses the same 120dp width, rectangle shape and transparent container as ProductCard, so it lines
 * up as the last cell in ProductGrid's row.
 */
@Composable
fun ShowMoreCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier.width(120.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = AppColors.black,
            )
        }
    }
}

/**
 * Overlays a small circle at the top end of content. By default it is visible when text is
 * non-blank or count is positive, but callers can force visible. Example: count 0 with text "new"
 * is visible because of the text, yet shows "0" because count wins. A negative count with no text
 * hides the badge.
 */
@Composable
fun CountBadge(
    modifier: Modifier = Modifier,
    text: String? = null,
    count: Int? = null,
    visible: Boolean = !text.isNullOrBlank() || (count != null && count > 0),
    content: @Composable BoxScope.() -> Unit,
) {
    val label = if (count != null) {
        // Counts above 99 show "+99" so the label fits the 12dp circle. A given count always wins
        // over text.
        if (count > 99) "+99" else count.toString()
    } else {
        text
    }
    Box(modifier = modifier) {
        content()
        if (visible) {
            // Placed after content(), so the circle is drawn on top. The 8dp padding comes before
            // the size, which insets the 12dp circle from the corner.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(12.dp)
                    .align(Alignment.TopEnd)
                    .background(AppColors.counterBackground, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // A visible badge with a blank label is drawn as a plain dot.
                if (!label.isNullOrBlank()) {
                    // Auto size tries font sizes from 8sp down to 4sp in 1sp steps until the
                    // one-line label fits inside the circle.
                    Text(
                        text = label,
                        modifier = Modifier.padding(1.dp),
                        color = AppColors.white,
                        autoSize = TextAutoSize.StepBased(4.sp, 8.sp, 1.sp),
                        maxLines = 1,
                        style = AppTypography.counter.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }
        }
    }
}

/**
 * A full-row click target with a bell icon, the label taking the remaining width, and a trailing
 * arrow.
 */
@Composable
fun MenuItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_bell),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.black,
        )
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = AppColors.black,
            style = AppTypography.body.copy(fontWeight = FontWeight.Medium),
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(4.dp),
            tint = AppColors.black,
        )
    }
}

/**
 * Sizes the dropdown to fit the wider of the label and the current value, plus fixed chrome.
 * Example: a 100dp label and a 60dp value give 100 + 69 = 169dp. A null label is measured as an
 * empty string, so only the value decides the width.
 */
@Composable
fun AddressDropdown(
    value: String,
    onValueChange: (String) -> Unit,
    options: List<String>,
    modifier: Modifier = Modifier,
    label: String? = androidx.compose.ui.res.stringResource(R.string.new_address_prefix),
) {
    val textMeasurer = rememberTextMeasurer()
    // Both texts are measured with the same styles the dropdown uses, so the field can be as wide
    // as its widest text.
    val valueLayout = remember(value) { textMeasurer.measure(value, AppTypography.body) }
    // Re-measured only when label changes, using the medium-weight style the label is shown in.
    val labelLayout = remember(label) {
        textMeasurer.measure(label ?: "", AppTypography.body.copy(fontWeight = FontWeight.Medium))
    }
    // pxToDp converts the measured pixel widths so they can be added to the dp constants.
    val labelWidth = pxToDp(labelLayout.size.width)
    val valueWidth = pxToDp(valueLayout.size.width)
    // Room taken by the field's paddings, borders and the dropdown icon next to the text.
    val extraWidth = 16.dp + 2.dp + 2.dp + 48.dp + 1.dp
    // Same string resource as the default label, so with default arguments the prefix and the
    // label show the same text.
    val prefix = androidx.compose.ui.res.stringResource(R.string.new_address_prefix)
    Dropdown(
        value,
        onValueChange,
        options,
        modifier.width(maxOf(labelWidth + extraWidth, valueWidth + extraWidth)),
        null,
        prefix,
        label,
        false,
        null,
        null,
        null,
        { it },
    )
}

/**
 * A gradient takes precedence over backgroundColor. The resolved text is upper-cased before
 * display.
 */
@Composable
fun BadgeLabel(badge: ProductBadgeUiModel) {
    val gradient = badge.gradient
    val brush = if (gradient != null) Brush.horizontalGradient(gradient) else SolidColor(badge.backgroundColor)
    val textUpper = badge.text.resolve().uppercase()
    Text(
        text = textUpper,
        modifier = Modifier
            .background(brush)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = badge.textColor,
        style = AppTypography.badge,
    )
}

/**
 * Stacks the discount and primary badges at full size with an 8dp gap. A missing one is skipped
 * without leaving space.
 */
@Composable
fun BadgeRow(badges: ProductBadgesUiModel, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Discount is placed above the primary badge.
        badges.discount?.let { BadgeLabel(it) }
        badges.primary?.let { BadgeLabel(it) }
    }
}

/**
 * A 120dp transparent card that shows the product's badges above its formatted price. Tapping
 * anywhere calls onItemClick with this product.
 */
@Composable
fun ProductCard(
    product: Product,
    isOnWishList: (Product) -> Boolean,
    onWishListClick: (Product, Boolean) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    onItemClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
    isPromoted: Boolean,
) {
    // The wishlist check is read through updated state, so a new lambda is seen without resetting
    // the remembered values.
    val isOnWishListState = rememberUpdatedState(isOnWishList)
    // Price, badges and liked state are worked out again only when the product changes, not on
    // each recomposition.
    val price = remember(product) { mutableStateOf(PriceFormatter(false).format(product)) }
    // createProductBadges can return null; the badge row is then skipped below.
    val badges = remember(product) { mutableStateOf(product.createProductBadges()) }
    val isLiked = remember(product) { mutableStateOf(isOnWishListState.value(product)) }
    Card(
        onClick = { onItemClick(product) },
        modifier = Modifier.width(120.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        Column {
            // SmallBadgeRow is drawn only when at least one badge applies.
            badges.value?.let { SmallBadgeRow(it) }
            // The formatted price is shown through toString on a single line.
            Text(text = price.value.toString(), maxLines = 1, style = AppTypography.bodySmall)
        }
    }
}

/**
 * Shows an optional title above a horizontally scrolling row of ProductCard items, with an
 * optional ShowMoreCard at the end. Every card gets the same callbacks and isPromoted flag.
 */
@Composable
fun ProductGrid(
    items: List<Product>,
    onItemClick: (Product) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    onWishListClick: (Product, Boolean) -> Unit,
    isOnWishList: (Product) -> Boolean,
    modifier: Modifier = Modifier,
    title: String?,
    showMore: Boolean = false,
    isPromoted: Boolean = false,
    onShowMoreClick: () -> Unit = {},
) {
    Column(modifier = modifier) {
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                color = AppColors.black,
                style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold),
            )
        }

        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The 8dp edge spacer plus the row's 8dp spacing puts the first card 16dp from the
            // start, matching the title's horizontal padding; the end spacer mirrors this.
            Spacer(modifier = Modifier.width(8.dp))
            items.forEach { product ->
                ProductCard(
                    product = product,
                    isOnWishList = isOnWishList,
                    onWishListClick = onWishListClick,
                    onAddToCartClick = onAddToCartClick,
                    onItemClick = onItemClick,
                    isPromoted = isPromoted,
                )
            }
            // The show-more cell comes after all products and before the closing spacer.
            if (showMore) {
                ShowMoreCard(onClick = onShowMoreClick)
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Dims the whole area and cuts a rounded, vertically centered scanning window out of it.
 */
@Composable
fun ScannerOverlay(modifier: Modifier) {
    // Black at about 60% alpha.
    val dimColor = Color(0x99000000)
    val frameColor = Color.White
    val cornerRadius = 8.dp
    val frameHeight = 49.dp
    val horizontalPadding = 40.dp
    // Offscreen compositing makes BlendMode.Clear erase only this layer's pixels, so the window
    // shows what lies beneath. Without it, the clear would cut through to the window behind and
    // could show black.
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
    ) {
        // The full dim must be drawn first, since the window is then cleared out of it.
        drawRect(color = dimColor)
        // Cuts the scanning frame out of the dimmed layer.
        val frameLeft = horizontalPadding.toPx()
        // The frame keeps 40dp clear on each side, is 49dp tall and is centered vertically.
        val frameSize = Size(size.width - frameLeft * 2, frameHeight.toPx())
        // With BlendMode.Clear only the shape matters; the pixels under it become transparent.
        // Example: on a 360dp-wide canvas the window is 280dp by 49dp.
        drawRoundRect(
            color = frameColor,
            topLeft = Offset(frameLeft, (size.height - frameSize.height) / 2),
            size = frameSize,
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            blendMode = BlendMode.Clear,
        )
    }
}

/**
 * Same brush choice as BadgeLabel, but with a fixed 12sp semi-bold style, tighter padding and text
 * left in its original case.
 */
@Composable
fun SmallBadgeLabel(badge: ProductBadgeUiModel) {
    val gradient = badge.gradient
    val brush = if (gradient != null) Brush.horizontalGradient(gradient) else SolidColor(badge.backgroundColor)
    val style = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.fontFamily,
        letterSpacing = 0.04.sp,
        lineHeight = 14.sp,
        lineHeightStyle = AppTypography.lineHeightStyle,
    )
    Text(
        text = badge.text.resolve(),
        modifier = Modifier
            .background(brush)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = badge.textColor,
        style = style,
    )
}

/**
 * The compact version of BadgeRow, with a 4dp gap, used by ProductCard.
 */
@Composable
fun SmallBadgeRow(badges: ProductBadgesUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Same order as in BadgeRow: discount above the primary badge.
        badges.discount?.let { SmallBadgeLabel(it) }
        badges.primary?.let { SmallBadgeLabel(it) }
    }
}

/**
 * An info row whose HTML text is one line when collapsed and unlimited when expanded. The caller
 * owns the expanded flag and flips it in onExpandToggle.
 */
@Composable
fun ExpandableText(
    content: String,
    expanded: Boolean,
    onExpandToggle: () -> Unit,
    onLinkClick: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.infoBackground),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(2.dp)
                .padding(vertical = 16.dp)
                .padding(start = 16.dp),
            tint = AppColors.infoIcon,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The link handler and the underlined black SpanStyle are handed to parseHtml together
        // with the content.
        val text = parseHtml(
            content,
            onLinkClick,
            SpanStyle(color = AppColors.black, textDecoration = TextDecoration.Underline),
        )
        // Collapsed text is cut to one line with an ellipsis.
        val maxLines = if (expanded) Int.MAX_VALUE else 1
        // The weight lets the text take the space left between the icon and the toggle button, so
        // the ellipsis lands before the button.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            color = AppColors.infoText,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = AppTypography.bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        Spacer(modifier = Modifier.width(8.dp))
        IconButton(onClick = onExpandToggle) {
            // The right arrow is turned 90 degrees when collapsed and -90 degrees when expanded,
            // so it flips direction on each toggle.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) -90f else 90f),
                tint = AppColors.black,
            )
        }
    }
}

/**
 * Wraps the plain string in an AnnotatedString and hands all styling to ContentText.
 */
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    highlightColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    contentPadding: PaddingValues,
    cornerRadius: Dp = 0.dp,
) {
    ContentText(
        text = androidx.compose.ui.text.AnnotatedString(text),
        style = style,
        highlightColor = highlightColor,
        modifier = modifier,
        textColor = textColor,
        contentPadding = contentPadding,
        cornerRadius = cornerRadius,
    )
}

/**
 * Draws text with a rounded highlight behind each laid-out line, padded out by contentPadding.
 */
@Composable
fun ContentText(
    text: androidx.compose.ui.text.AnnotatedString,
    style: TextStyle,
    highlightColor: Color,
    modifier: Modifier,
    textColor: Color = Color.Unspecified,
    contentPadding: PaddingValues,
    cornerRadius: Dp = 0.dp,
) {
    // Keyless remember, so the last layout survives recomposition and is overwritten on each new
    // layout.
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // padding comes before drawBehind, so the draw area is the text itself. The rectangles are
    // pushed outward by the padding and draw into the padded space around the text.
    Text(
        text = text,
        modifier = modifier
            .padding(contentPadding)
            .drawBehind {
                // Nothing is drawn until the first text layout arrives; onTextLayout fills this
                // state after measuring.
                val layout = textLayout.value ?: return@drawBehind
                // Left and right are resolved against the layout direction, so start and end
                // padding swap in right-to-left layouts.
                val left = contentPadding.calculateLeftPadding(layoutDirection).toPx()
                val right = contentPadding.calculateRightPadding(layoutDirection).toPx()
                val top = contentPadding.calculateTopPadding().toPx()
                val bottom = contentPadding.calculateBottomPadding().toPx()
                // Highlights every line separately, extended by the content padding.
                for (line in 0 until layout.lineCount) {
                    // Example: with 4dp padding all round and a line spanning 0 to 100px, the
                    // rectangle runs from -4dp to 100px plus 4dp. Each line of ragged text gets
                    // its own rectangle rather than one shared box.
                    val lineLeft = layout.getLineLeft(line)
                    val lineTop = layout.getLineTop(line)
                    drawRoundRect(
                        color = highlightColor,
                        topLeft = Offset(lineLeft - left, lineTop - top),
                        size = Size(
                            layout.getLineRight(line) - lineLeft + left + right,
                            layout.getLineBottom(line) - lineTop + top + bottom,
                        ),
                        cornerRadius = CornerRadius(cornerRadius.toPx()),
                    )
                }
            },
        color = textColor,
        onTextLayout = { textLayout.value = it },
        style = style,
    )
}

/**
 * A one-line FilterChip whose colors come from style.colors.
 */
@Composable
fun KindChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    style: KindChipStyle,
    modifier: Modifier,
) {
    // Removing the minimum touch size lets chips be only as tall as their content, not padded out
    // to the Material minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(text = label, maxLines = 1) },
            modifier = modifier,
            colors = style.colors,
        )
    }
}

/**
 * Lays the kinds out as equal-width chips and reports the tapped index. A null selectedIndex, or
 * one outside the list, leaves every chip unselected.
 */
@Composable
fun KindSelector(
    kinds: ArrayList<String>,
    selectedIndex: Int?,
    onClick: (Int) -> Unit,
    modifier: Modifier,
    style: KindChipStyle,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        kinds.forEachIndexed { index, kind ->
            KindChip(
                label = kind,
                selected = selectedIndex == index,
                onClick = { onClick(index) },
                style = style,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * An icon button showing the back arrow in black.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // As in KindChip, the button takes only the size of its icon.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                tint = AppColors.black,
            )
        }
    }
}

/**
 * Shows the element's image at a fixed 160 by 36dp over its background color, white when none is
 * set. A missing image still takes up the box, since the URL is simply passed on as null.
 */
@Composable
fun ElementImage(
    element: PageElement,
    modifier: Modifier,
) {
    val url = element.image?.url
    // The background value is passed straight to the Color constructor, so it must already be a
    // packed color number.
    val backgroundColor = element.backgroundColor?.let { Color(it) } ?: AppColors.white

    RemoteImage(
        url,
        null,
        modifier
            .size(160.dp, 36.dp)
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 16.dp),
    )
}

/**
 * Scrolls the container's elements as one clickable marquee strip, showing each element as text or
 * as an image.
 */
@Composable
fun PageContainerList(
    pageContainer: PageContainer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on pageContainer, so the element list, fallback element and repetition are rebuilt
    // only when the container changes. Example: two elements become ten; five or more stay as they
    // are.
    val elements = remember(pageContainer) {
        // With no elements, the container's own title, colors and image stand in for one element,
        // so the marquee still has something to show.
        val source = pageContainer.elements.ifEmpty {
            listOf(
                PageElement(
                    id = 0,
                    text = pageContainer.title,
                    textColor = pageContainer.textColor,
                    backgroundColor = pageContainer.backgroundColor,
                    image = pageContainer.image,
                ),
            )
        }
        val styled = source.map {
            // Every element takes the container's text and background colors, so one strip never
            // mixes colors from separate elements.
            it.copy(textColor = pageContainer.textColor, backgroundColor = pageContainer.backgroundColor)
        }
        // Repeats short lists so the marquee always has enough content to scroll.
        if (styled.size < 5) styled + styled + styled + styled + styled else styled
    }

    // Marquee spacing is zero, so the repeated copies join with no gap. The click covers the whole
    // strip, not single elements.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .basicMarquee(spacing = MarqueeSpacing(0.dp))
            .clickable { onClick() },
    ) {
        elements.forEach { element ->
            if (element.text?.isNotBlank() == true) {
                // Only non-blank text goes to ElementText. A blank or null text falls through to
                // ElementImage, even when the element has no image.
                ElementText(element)
            } else {
                ElementImage(element, Modifier)
            }
        }
    }
}

/**
 * Renders the element's HTML text on its background with the same padding as ElementImage. Both
 * colors are packed numbers turned into Color directly.
 */
@Composable
fun ElementText(element: PageElement) {
    val content = parseHtml(element.text ?: "")
    val color = element.textColor?.let { Color(it) } ?: AppColors.black
    val bg = element.backgroundColor?.let { Color(it) } ?: AppColors.white

    Text(
        text = content,
        modifier = Modifier
            .background(bg)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        color = color,
        style = AppTypography.bodySmall,
    )
}

/**
 * Stacks the actions row behind the content and slides the content horizontally by state.offset as
 * the user drags. The actions are revealed only where the content has moved away.
 */
@Composable
fun SwipeRevealBox(
    modifier: Modifier = Modifier,
    state: SwipeRevealState = rememberUiState(),
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Intrinsic minimum height gives the box a height taken from its children, so fillMaxSize on
    // the content has a bounded height to fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Declared first, so it is drawn under the content. Its measured width is passed to
        // state.onActionsMeasured every time it changes.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onSizeChanged { state.onActionsMeasured(it.width) },
        ) {
            actions()
        }
        // The lambda form of offset reads state.offset during placement rather than composition.
        // pointerInput is keyed on state, so supplying a new state restarts gesture detection.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(state.offset.roundToInt(), 0) }
                .pointerInput(state) {
                    // Each horizontal drag change is consumed, so enclosing scrollables treat it
                    // as already handled.
                    detectHorizontalDragGestures { change, dragAmount ->
                        change.consume()
                        // The drag is applied in a coroutine because dragBy is called as a
                        // suspending step; each small drag delta starts its own launch.
                        scope.launch { state.dragBy(dragAmount) }
                    }
                },
        ) {
            content()
        }
    }
}
