/*
 * Composable building blocks for a cart screen: discount-code panels, price and total rows, an
 * empty-cart placeholder, promotional frames, personalization hints, a two-column product grid and
 * dialogs. CartItem is the entry point for the discount area. It inspects a DiscountCode and picks
 * exactly one of four panels, and each panel reads that same object and sends its clicks back
 * through the lambdas it carries. The panels share one layout: a 24dp icon, an 8dp gap and a
 * title, with secondary lines indented 32dp so they line up under the title text. Price values are
 * formatted with PriceFormatter, and HTML strings go through fromHtml.
 */
package app.ui.compose

import android.content.ClipData
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import brush.gradientBrush
import buttons.AppPrimaryButton
import buttons.AppTextButton
import app.cart6.CartPriceDetails
import app.cart6.DiscountCode
import app.cart6.Frame
import app.cart6.Info
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import html.fromHtml
import html.fromHtmlWithLinks
import image.RemoteImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import personalization.PersonalizationHint
import pl.com.renneno.ecommerce.R
import app.analytics3.PriceFormatter
import reveal.RevealBinderHelper
import theme.AppColors
import theme.AppTextStyles

/**
 * Shows the codes already applied: a header, an optional add-code link, then one LoyaltyLevelLabel
 * per non-blank code. CartItem routes here whenever either code is non-null. The labels, however,
 * check isNullOrBlank, so a code that is an empty or blank string gets no label, yet it still
 * counts as a filled slot for the add-code check.
 */
@Composable
fun CartAppliedDiscounts(item: DiscountCode) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the column take all width left in the row, and the 16dp padding is
        // applied inside that weighted slot.
        Column(
            modifier = Modifier.weight(1f).padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_coupon_bold),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.textPrimary,
                )
                // The 24dp icon plus this 8dp gap equals the 32dp start padding used below, so
                // indented lines start under the title text.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.cart_applied_discounts),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
            }
            // A second code can still be added while one of the slots is free
            if (item.canAddCode && (item.discountCode == null || item.couponCode == null)) {
                // Indented 32dp to line up with the header text. The button only forwards to
                // onAddCodeClick.
                AppTextButton(
                    text = stringResource(R.string.cart_discount_code_add),
                    onClick = item.onAddCodeClick,
                    modifier = Modifier.padding(start = 32.dp),
                    textStyle =
                        AppTextStyles.bodySmall
                            .copy(fontWeight = FontWeight.SemiBold)
                            .copy(textDecoration = TextDecoration.Underline),
                    color = AppColors.textPrimary,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The discount code comes first. The 8dp gap is added only when a coupon label will
            // follow, so a single label has no trailing space.
            if (!item.discountCode.isNullOrBlank()) {
                LoyaltyLevelLabel(
                    text = item.discountCode,
                    onClick = item.onDiscountCodeClick,
                    loyaltyLevel = item.discountCodeLevel,
                )
                if (!item.couponCode.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            if (!item.couponCode.isNullOrBlank()) {
                LoyaltyLevelLabel(
                    text = item.couponCode,
                    onClick = item.onCouponCodeClick,
                    loyaltyLevel = item.couponCodeLevel,
                )
            }
        }
    }
}

/**
 * Panel whose whole row is one tap target for onAddCodeClick, with a header, one hint line and a
 * trailing chevron. CartItem shows it to a logged-in user with no codes when there is no positive,
 * visible possibleDiscount. Despite its name, it is not the panel for logged-out users.
 */
@Composable
fun CartDiscountCodeGuest(item: DiscountCode) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .clickable { item.onAddCodeClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_coupon_bold),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.textPrimary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.cart_discount_code_guest_title),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
            }
            Text(
                text = stringResource(R.string.cart_coupons_type_or_choose_code),
                modifier = Modifier.padding(start = 32.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.bodySmall,
            )
        }
        // The chevron has no click handler of its own, so taps land on the row's clickable.
        // Modifier order is rotate, size, padding, which gives a 48dp box with a 16dp inset on
        // each side; the glyph draws in 48 − 2·16 = 16dp.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down_2),
            contentDescription = null,
            modifier =
                Modifier
                    .rotate(270f)
                    .size(48.dp)
                    .padding(16.dp),
        )
    }
}

/**
 * Shown by CartItem to users who are not logged in and have no codes. Unlike
 * CartDiscountCodeGuest, the row itself is not clickable: only the description text and the
 * trailing IconButton call onAddCodeClick.
 */
@Composable
fun CartDiscountCodeGuestDescription(item: DiscountCode) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_coupon_bold),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.textPrimary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.cart_discount_code_guest_title),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
            }
            // The whole description text is one tap target, whatever the HTML string contains.
            // clickable comes before padding, so the 32dp indent is also inside the tap area.
            Text(
                text = fromHtml(stringResource(R.string.cart_discount_code_guest_description)),
                modifier =
                    Modifier
                        .clickable { item.onAddCodeClick() }
                        .padding(start = 32.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.bodySmall,
            )
        }
        // IconButton gives the chevron its own touch target, which the decorative chevron in
        // CartDiscountCodeGuest does not have.
        IconButton(onClick = item.onAddCodeClick) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_2),
                contentDescription = null,
                modifier = Modifier.rotate(270f),
            )
        }
    }
}

/**
 * Bordered card showing a code next to a close icon. onClick fires only from the close icon, not
 * from the text or the card body.
 */
@Composable
fun LoyaltyLevelLabel(
    text: String,
    onClick: () -> Unit,
    loyaltyLevel: LoyaltyLevel?,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        border = BorderStroke(1.dp, AppColors.border),
    ) {
        // Only start padding is set; the IconButton's own size supplies the row height and the
        // spacing at the end.
        Row(
            modifier = Modifier.padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = AppColors.textPrimary,
                style = AppTextStyles.bodySmall,
            )
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Panel for a logged-in user with no codes when possibleDiscount is positive and
 * isPossibleDiscountVisible is true. The row is not clickable. The routes to onAddCodeClick are
 * the trailing IconButton and whatever fromHtmlWithLinks builds from the string.
 */
@Composable
fun CartDiscountCodeDescription(item: DiscountCode) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_coupon_bold),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.textPrimary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.cart_discount_code_title),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
            }
            // linkStyle is built on each recomposition and handed to fromHtmlWithLinks along with
            // a lambda that calls onAddCodeClick. The Text itself has no click modifier.
            val linkStyle =
                SpanStyle(
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                )
            Text(
                text =
                    fromHtmlWithLinks(
                        stringResource(R.string.cart_discount_possible_discount_description),
                        { item.onAddCodeClick() },
                        linkStyle,
                    ),
                modifier = Modifier.padding(start = 32.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.bodySmall,
            )
        }
        IconButton(onClick = item.onAddCodeClick) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_2),
                contentDescription = null,
                modifier = Modifier.rotate(270f),
            )
        }
    }
}

/**
 * Footer with the subtotal, an optional cheapest-delivery line and the overview button. A null
 * summarizedTotalPrice hides both price lines but still shows the button. The button's enabled
 * state depends only on enablePlaceOrderButton, not on whether any prices are present.
 */
@Composable
fun CartOverviewButton(
    summarizedTotalPrice: CartPriceDetails?,
    enablePlaceOrderButton: Boolean,
    onNextClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(AppColors.surface, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // The null-safe check also smart-casts summarizedTotalPrice and its subtotal to non-null
        // for the PriceRow call.
        if (summarizedTotalPrice?.subtotal != null) {
            PriceRow(
                label = stringResource(R.string.cart_product_value),
                price = summarizedTotalPrice.subtotal,
                priceLabel = stringResource(R.string.cart_overview_prices_subtotal_small_label),
            )
        }
        if (summarizedTotalPrice?.cheapestDelivery != null) {
            // The formatted delivery price is passed as a format argument to the string resource.
            // The line is right-aligned so it sits under the price column of the PriceRow above.
            Text(
                text =
                    stringResource(
                        R.string.cart_prices_cheapest_delivery,
                        PriceFormatter.format(summarizedTotalPrice.cheapestDelivery),
                    ),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textAccent,
                textAlign = TextAlign.End,
                style = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Medium),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label is uppercased in code, so the resource itself can stay in normal case.
        AppPrimaryButton(
            text = stringResource(R.string.cart_to_overview).uppercase(),
            onClick = onNextClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enablePlaceOrderButton,
        )
    }
}

/**
 * Picks one discount panel. hasCodes is true when either code is non-null, even if it is blank.
 * Not logged in with no codes → CartDiscountCodeGuestDescription. Any code → CartAppliedDiscounts,
 * whether logged in or not. Logged in with no codes → CartDiscountCodeDescription when
 * possibleDiscount > 0 and isPossibleDiscountVisible, else CartDiscountCodeGuest. Example: logged
 * in, no codes, possibleDiscount 0f → CartDiscountCodeGuest, because 0f fails the > 0f check.
 */
@Composable
fun CartItem(
    item: DiscountCode,
    modifier: Modifier = Modifier,
) {
    val hasCodes = item.discountCode != null || item.couponCode != null
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(8.dp))
        if (!item.isLoggedIn && !hasCodes) {
            CartDiscountCodeGuestDescription(item)
        } else if (hasCodes) {
            CartAppliedDiscounts(item)
        } else {
            // Reading the property into a local lets the null check smart-cast it for the > 0f
            // comparison.
            val possibleDiscount = item.possibleDiscount
            if (possibleDiscount != null && possibleDiscount > 0f && item.isPossibleDiscountVisible) {
                CartDiscountCodeDescription(item)
            } else {
                CartDiscountCodeGuest(item)
            }
        }
    }
}

/**
 * Empty-cart placeholder, centred in a column whose minimum height is a fraction of the window.
 * containerSize is in pixels, so it is converted to dp with the current density before dividing.
 * For example, a 2000px-tall window at density 2.0 is 1000dp, giving a minimum height of 1000 /
 * 2.5 = 400dp.
 */
@Composable
fun EmptyCartView(modifier: Modifier = Modifier) {
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }
    // Padding comes before heightIn and background. The 40dp margin therefore sits outside the
    // coloured area, and the minimum height applies to the area inside the padding.
    Column(
        verticalArrangement = Arrangement.Center,
        modifier =
            modifier
                .padding(40.dp)
                .heightIn(min = screenHeight / 2.5f)
                .background(AppColors.background, RectangleShape),
    ) {
        // The escaped literal is drawn at displayLarge size, centred above the title.
        Text(
            text = "\ud83d\udd0d",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.displayLarge,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.cart_empty_view_title).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // LineBreak.Paragraph asks for paragraph-quality line breaking for this multi-line centred
        // description.
        Text(
            text = stringResource(R.string.cart_empty_view_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium.copy(lineBreak = LineBreak.Paragraph),
        )
    }
}

/**
 * Promotional frame with an optional image, HTML text and an optional call to action. If
 * isCopyable is set and ctaText is non-blank, tapping the CTA copies ctaText to the clipboard and
 * onCtaClick is not used. If the frame is not copyable, a non-blank ctaText becomes an underlined
 * link that calls onCtaClick. A blank or null ctaText shows no CTA at all.
 */
@Composable
fun CartFrameContent(
    cartFrame: Frame,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(16.dp),
    ) {
        // The image appears only when the URL is non-blank. Padding follows size, so the 4dp end
        // gap comes out of the 46dp width and the image draws 42dp wide.
        if (!cartFrame.imageUrl.isNullOrBlank()) {
            RemoteImage(
                cartFrame.imageUrl,
                null,
                Modifier
                    .size(46.dp, 64.dp)
                    .padding(end = 4.dp),
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = fromHtml(cartFrame.text),
                color = AppColors.textPrimary,
                style = AppTextStyles.bodyMedium,
            )
            if (cartFrame.isCopyable && !cartFrame.ctaText.isNullOrBlank()) {
                // The clipboard and scope are obtained only while this branch is composed. The
                // scope is cancelled when the branch leaves composition.
                val clipboard = LocalClipboard.current
                val scope = rememberCoroutineScope()
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier =
                        Modifier.clickable {
                            // setClipEntry is a suspend function, so the copy runs in a coroutine
                            // from the composition-bound scope. The plain-text ClipData has a null
                            // label.
                            scope.launch {
                                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, cartFrame.ctaText)))
                            }
                        },
                ) {
                    Text(
                        text = cartFrame.ctaText,
                        color = AppColors.textPrimary,
                        style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.textPrimary,
                    )
                }
            } else if (!cartFrame.ctaText.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = cartFrame.ctaText,
                    modifier = Modifier.clickable(onClick = onCtaClick),
                    color = AppColors.textPrimary,
                    textDecoration = TextDecoration.Underline,
                    style = AppTextStyles.bodyMedium,
                )
            }
        }
    }
}

/**
 * Adapts Info to PersonalizationHint. The link handler is passed only when product.onLinkClick is
 * non-null, so PersonalizationHint receives null rather than a no-op lambda. When called, the
 * wrapper reads the property again with ?.invoke.
 */
@Composable
fun CartPersonalizationItem(
    product: Info,
    modifier: Modifier = Modifier,
) {
    PersonalizationHint(
        message = product.message.asString(),
        isExpanded = product.isExpanded,
        onIconClick = product.onToggle,
        onLinkClick = if (product.onLinkClick != null) { { product.onLinkClick?.invoke(it) } } else null,
        modifier = modifier,
    )
}

/**
 * Static card with a left column holding a resource name, the caller's already-formatted price and
 * the quantity, followed by a 48dp gap and a secondary description. The price string is shown as
 * given, without going through PriceFormatter.
 */
@Composable
fun PersonalizationProductDetails(
    price: String,
    quantity: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(16.dp),
    ) {
        Column {
            Text(
                text = stringResource(R.string.cart_personalization_product_name),
                color = AppColors.textPrimary,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = price,
                color = AppColors.textPrimary,
                style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // quantity is passed as the format argument of the string resource.
            Text(
                text = stringResource(R.string.cart_overview_product_quantity, quantity),
                color = AppColors.textPrimary,
                style = AppTextStyles.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.width(48.dp))
        Text(
            text = stringResource(R.string.cart_personalization_product_decription),
            color = AppColors.textSecondary,
            style = AppTextStyles.bodySmall,
        )
    }
}

/**
 * Two-column product grid. The paging flow is collected into lazy paging items here, tied to this
 * composable's lifetime. All grid content, including the plain items list and every callback, is
 * then handed to cartListItems.
 */
@Composable
fun CartProductsList(
    items: List<Any>,
    products: Flow<PagingData<Any>>,
    revealBinderHelper: RevealBinderHelper,
    bannerRotationTimers: Map<String, Any>,
    onItemClickListener: (Any) -> Unit,
    isOnWishlist: (Any) -> Boolean,
    onWishListClickListener: (Any, Boolean) -> Unit,
    onAddToCartClickListener: (Any) -> Unit,
    onFrameCtaClick: () -> Unit,
) {
    val lazyProducts = products.collectAsLazyPagingItems()
    // One value feeds both the grid's content padding and cartListItems, so the two stay in step
    // if it changes.
    val horizontalPadding = 16.dp

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        cartListItems(
            items = items,
            onItemClickListener = onItemClickListener,
            isOnWishlist = isOnWishlist,
            onWishListClickListener = onWishListClickListener,
            onAddToCartClickListener = onAddToCartClickListener,
            products = lazyProducts,
            horizontalPadding = horizontalPadding,
            revealBinderHelper = revealBinderHelper,
            bannerRotationTimers = bannerRotationTimers,
            onFrameCtaClick = onFrameCtaClick,
        )
    }
}

/**
 * Row with a label and a formatted price, which a weighted spacer pushes to the end. With
 * priceLabel, the label becomes an AnnotatedString of the form label (priceLabel), with the
 * bracketed part in labelSmall and textSecondary. For example, label "Total" and priceLabel "incl.
 * VAT" give "Total (incl. VAT)". priceLabelStyle styles only the label; the price always uses
 * bodyMedium SemiBold.
 */
@Composable
fun PriceRow(
    label: CharSequence,
    price: Price,
    modifier: Modifier = Modifier,
    priceLabel: CharSequence? = null,
    priceLabelStyle: TextStyle = AppTextStyles.bodySmall,
) {
    val labelText =
        if (priceLabel != null) {
            // Here label is appended as it is, so any HTML in it is not parsed. Only a plain
            // String label given without priceLabel goes through fromHtml.
            buildAnnotatedString {
                append(label)
                append(" ")

                withStyle(
                    style =
                        AppTextStyles.labelSmall.toSpanStyle().copy(
                            color = AppColors.textSecondary,
                        ),
                ) {
                    append("(")
                    append(priceLabel)
                    append(")")
                }
            }
        } else {
            label
        }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only String and AnnotatedString are handled. Any other CharSequence passed as label
        // without priceLabel, such as a Spanned, throws IllegalStateException during composition.
        val annotatedLabel =
            when (labelText) {
                is String -> fromHtml(labelText)
                is AnnotatedString -> labelText
                else -> throw IllegalStateException("unknown type")
            }
        Text(
            text = annotatedLabel,
            color = AppColors.textPrimary,
            style = priceLabelStyle,
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = PriceFormatter.format(price),
            color = AppColors.textPrimary,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Banner row on a two-colour gradient, all vertically centred: HTML text taking the remaining
 * width, an uppercased text button and a 24dp close icon. The text, button and icon use
 * AppColors.surface so they read against the gradient.
 */
@Composable
fun CartDialog(
    text: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(gradientBrush(listOf(Color(0xFF9056CB), Color(0xFF283392))))
                .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = fromHtml(text),
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            color = AppColors.surface,
            style = AppTextStyles.bodySmall,
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The tight 8dp by 4dp content padding keeps the button compact inside the banner.
        AppTextButton(
            text = buttonText.uppercase(),
            onClick = onButtonClick,
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 8.dp),
            contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
            color = AppColors.surface,
        )

        Spacer(modifier = Modifier.width(4.dp))

        // size(24.dp) makes the close IconButton no larger than its icon.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = AppColors.surface,
            )
        }
    }
}

/**
 * Wraps RemoveFromCartDialogContent in a Box that takes the caller's modifier, and forwards count,
 * both navigation lambdas and isInWishlist unchanged.
 */
@Composable
fun RemoveFromCartDialog(
    isInWishlist: Boolean?,
    count: Int,
    navigateToWishlist: () -> Unit,
    navigateToCartRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lets the dialog's buttons shrink below the default minimum touch target size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Box(modifier = modifier) {
            RemoveFromCartDialogContent(
                count = count,
                navigateToWishlist = navigateToWishlist,
                navigateToCartRemove = navigateToCartRemove,
                isInWishlist = isInWishlist,
            )
        }
    }
}
