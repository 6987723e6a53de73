/*
 * Draws the checkout overview screen in Jetpack Compose. A view model's state is collected with
 * lifecycle awareness, mapped to CartOverviewState and laid out as a scaffold with a toolbar, a
 * scrolling content column and a bottom bar. Every interaction leaves as a CartOverviewEvent
 * through one onAction callback, which the screen entry point converts to the view model's event
 * type. Three field sets in the state decide which sections are visible, which accept clicks and
 * which are marked invalid. The content only reads these sets. Invalid sections get the error
 * background, and the first invalid one is scrolled into view through a requester attached to each
 * section.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.text.style.TextDecoration
import banner.InfoBanner
import cartcomponents.CartNotice
import cartcomponents.PriceRow
import cartoverview.CartOverviewInvoiceTexts
import cartoverview.CartOverviewItem
import cartoverview.CartOverviewPayment
import cartoverview.CartOverviewPersonalization
import app.cart2.CartOverviewPrices
import cartoverview.CartOverviewProduct
import cartoverview.CartOverviewState
import cartoverview.toOverviewState
import checkbox.CheckboxText
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.ShippingMethod
import androidx.compose.ui.text.font.FontWeight
import formatting.formatPrice
import html.toHtmlAnnotatedString
import image.NetworkImage
import image.rememberNetworkImagePainter
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import util.parseHexColor
import com.renneno.ecommerce.ui.modules.cart.CartDiscountCodeRow
import util.priceAnnotatedString

/**
 * Binds the view model to the stateless layout. The state flow is collected only while the
 * lifecycle is at least started, and the collected value is mapped through toOverviewState on
 * every recomposition. Every UI event passes through toCheckoutAction before it reaches onEvent,
 * so the layout never sees the view model's own event type.
 */
@Composable
fun CartOverviewScreen(
    viewModel: CartOverviewViewModel,
) {
    CartOverviewLayout(
        state = viewModel.state.collectAsStateWithLifecycle().value.toOverviewState(),
        onAction = { viewModel.onEvent(it.toCheckoutAction()) },
    )
}

/**
 * Stateless frame for the screen, so it can be driven by any CartOverviewState. The toolbar's back
 * click, the bottom bar and the content all report through the same onAction.
 */
@Composable
fun CartOverviewLayout(
    state: CartOverviewState,
    onAction: (CartOverviewEvent) -> Unit,
) {
    // The scaffold's inner padding is handed to the content. This keeps the scrolling column from
    // being drawn under the toolbar or the bottom bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CartOverviewToolbar(onBackClick = { onAction(CartOverviewEvent.BackClick) })
        },
        bottomBar = {
            CartOverviewBottomBar(state = state, onAction = onAction)
        },
        containerColor = AppColors.background,
    ) { padding ->
        CartOverviewContent(
            state = state,
            onAction = onAction,
            modifier = Modifier.padding(padding),
        )
    }
}

/**
 * Lays the sections out in a fixed order: banner, optional notice, products, prices and optional
 * discount row, then address, delivery method, delivery point, payment, invoice, agreement and
 * login benefits. Each section from address onward is composed only when its field is in
 * visibleFields. The state is never changed here; every click becomes an event.
 */
@Composable
fun CartOverviewContent(
    state: CartOverviewState,
    onAction: (CartOverviewEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // There is one requester per scroll target. remember keeps the same instance across
    // recompositions, so the requester attached to a section is the one the effect below calls.
    // Only five fields have one; INVOICE, LOGIN_BENEFITS and an empty list fall into the else
    // branch, and nothing scrolls for them.
    val addressRequester = remember { BringIntoViewRequester() }
    val deliveryMethodRequester = remember { BringIntoViewRequester() }
    val deliveryPointRequester = remember { BringIntoViewRequester() }
    val paymentMethodRequester = remember { BringIntoViewRequester() }
    val agreementRequester = remember { BringIntoViewRequester() }
    // Visibility and enabled state are checked by membership, so their order does not matter. For
    // invalidFields the first element also picks the scroll target: with [PAYMENT_METHOD,
    // ADDRESS], the payment section is brought into view.
    val invalidFields = state.invalidFields
    val notice = state.notice
    val visibleFields = state.visibleFields
    val enabledFields = state.enabledFields
    // Brings the first invalid field into view whenever the invalid fields change.
    LaunchedEffect(invalidFields) {
        // The effect is keyed on the collection itself, so it restarts only when invalidFields
        // differs by equality from the previous value. Reporting the same invalid set twice in a
        // row does not scroll again. bringIntoView is a suspend call, and it runs inside the
        // effect's coroutine.
        when (invalidFields.firstOrNull()) {
            CartOverviewField.ADDRESS -> addressRequester.bringIntoView()
            CartOverviewField.DELIVERY_METHOD -> deliveryMethodRequester.bringIntoView()
            CartOverviewField.DELIVERY_POINT -> deliveryPointRequester.bringIntoView()
            CartOverviewField.PAYMENT_METHOD -> paymentMethodRequester.bringIntoView()
            CartOverviewField.AGREEMENT -> agreementRequester.bringIntoView()
            else -> Unit
        }
    }
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // weight(1f) limits the scrolling column to the height left in the outer column, so
        // verticalScroll gets a finite viewport to scroll within.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            InfoBanner(stringResource(R.string.cart_overview_banner_content), null)
            Spacer(modifier = Modifier.height(8.dp))
            // The notice and its spacer are added together, so no extra 8 dp gap remains when
            // there is no notice.
            if (notice != null) {
                CartNotice(notice, Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(8.dp))
            }
            ProductsSection(products = state.products)
            Spacer(modifier = Modifier.height(8.dp))
            // Both prices and pricesButton may be null. With no prices, the section shows only its
            // header, and with no button text it adds nothing more.
            PricesSection(
                cartPricesSafe = state.prices,
                goToRegulaminImageUrl = state.pricesButton,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The view model's discount row: the code applied with its removal, or the way to the coupons screen.
            state.discountCode?.let {
                CartDiscountCodeRow(it)
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Address, delivery method, delivery point and payment share one pattern. When not
            // enabled, a section is drawn at half alpha and its click is disabled. When invalid,
            // it gets error styling, and it always carries its requester. The modifier built here
            // is applied first inside the section, so the click area covers the section's
            // background and padding.
            if (CartOverviewField.ADDRESS in visibleFields) {
                val isEnabled = CartOverviewField.ADDRESS in enabledFields
                AddressSection(
                    orderAddress = state.address,
                    isOrderAddressInvalid = CartOverviewField.ADDRESS in invalidFields,
                    modifier = Modifier
                        .alpha(if (isEnabled) 1f else 0.5f)
                        .clickable(enabled = isEnabled) { onAction(CartOverviewEvent.AddressClick) }
                        .bringIntoViewRequester(addressRequester),
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (CartOverviewField.DELIVERY_METHOD in visibleFields) {
                val isEnabled = CartOverviewField.DELIVERY_METHOD in enabledFields
                DeliveryMethodSection(
                    cartShippingMethod = state.shippingMethod,
                    cartDeliveryTime = if (CartOverviewField.DELIVERY_POINT in visibleFields) null else state.deliveryTime,
                    isInvalid = CartOverviewField.DELIVERY_METHOD in invalidFields,
                    isPickup = state.isPickup,
                    modifier = Modifier
                        .alpha(if (isEnabled) 1f else 0.5f)
                        .clickable(enabled = isEnabled) { onAction(CartOverviewEvent.DeliveryMethodClick) }
                        .bringIntoViewRequester(deliveryMethodRequester),
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (CartOverviewField.DELIVERY_POINT in visibleFields) {
                val isEnabled = CartOverviewField.DELIVERY_POINT in enabledFields
                DeliveryPointSection(
                    orderDeliveryPoint = state.deliveryPoint,
                    cartDeliveryTime = state.deliveryTime,
                    isInvalid = CartOverviewField.DELIVERY_POINT in invalidFields,
                    modifier = Modifier
                        .alpha(if (isEnabled) 1f else 0.5f)
                        .clickable(enabled = isEnabled) { onAction(CartOverviewEvent.DeliveryPointClick) }
                        .bringIntoViewRequester(deliveryPointRequester),
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Payment is the only section without a trailing spacer. The invoice section puts its
            // 8 dp gap before itself instead, so no gap follows payment when invoice is hidden.
            if (CartOverviewField.PAYMENT_METHOD in visibleFields) {
                val isEnabled = CartOverviewField.PAYMENT_METHOD in enabledFields
                PaymentMethodSection(
                    orderPayment = state.payment,
                    isInvalid = CartOverviewField.PAYMENT_METHOD in invalidFields,
                    modifier = Modifier
                        .alpha(if (isEnabled) 1f else 0.5f)
                        .clickable(enabled = isEnabled) { onAction(CartOverviewEvent.PaymentMethodClick) }
                        .bringIntoViewRequester(paymentMethodRequester),
                )
            }
            if (CartOverviewField.INVOICE in visibleFields) {
                val isEnabled = CartOverviewField.INVOICE in enabledFields
                Spacer(modifier = Modifier.height(8.dp))
                // Unlike the sections above, invoice gets separate callbacks rather than one
                // clickable modifier. When disabled, checkbox clicks are dropped inside the
                // lambdas, and onEditClick is null so InvoiceSection leaves its card without a
                // click handler.
                InvoiceSection(
                    cartAddresses = state.invoiceAddress,
                    orderInvoiceTextKsef = state.invoiceTexts,
                    orderInvoiceWantedSafe = state.isInvoiceWanted,
                    orderInvoiceJstWantedSafe = state.isJstWanted,
                    onInvoiceClick = { if (isEnabled) onAction(CartOverviewEvent.InvoiceClick) },
                    onJstClick = { if (isEnabled) onAction(CartOverviewEvent.InvoiceJstClick) },
                    onEditClick = if (isEnabled) {
                        { onAction(CartOverviewEvent.InvoiceEditClick) }
                    } else {
                        null
                    },
                    modifier = Modifier.alpha(if (isEnabled) 1f else 0.5f),
                )
            }
            // Agreement and login benefits check only visibility. They ignore enabledFields and
            // have no alpha dimming.
            if (CartOverviewField.AGREEMENT in visibleFields) {
                AgreementSection(
                    orderAgreementsReadSafe = state.agreementsRead,
                    onAgreementsReadClick = { onAction(CartOverviewEvent.AgreementsClick) },
                    onTermsOfServiceClick = { onAction(CartOverviewEvent.RegulationClick) },
                    onPrivacyPolicyClick = { onAction(CartOverviewEvent.PrivacyPolicyClick) },
                    isErrorVisible = CartOverviewField.AGREEMENT in invalidFields,
                    modifier = Modifier.bringIntoViewRequester(agreementRequester),
                )
            }
            if (CartOverviewField.LOGIN_BENEFITS in visibleFields) {
                LoginBenefitsSection(
                    onCreateAccountClick = { onAction(CartOverviewEvent.LoginBenefitsClick) },
                )
            }
        }
    }
}

/**
 * Renders every cart line by its concrete type under a bold header. An empty list shows only the
 * header.
 */
@Composable
fun ProductsSection(
    products: List<CartOverviewItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppColors.surface)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.cart_overview_products_header),
            color = AppColors.textPrimary,
            style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        products.forEachIndexed { index, product ->
            when (product) {
                is CartOverviewProduct -> ProductItem(item = product)
                is CartOverviewPersonalization -> PersonalizedProductItem(item = product)
            }
            // Spacers go only between items: with three products, indexes 0 and 1 get a trailing 8
            // dp gap and index 2, the lastIndex, does not.
            if (products.lastIndex != index) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * One product row: cover image, then a column with name, price, quantity and size, plus a
 * personalization line when hasPersonalization is true. A missing cover URL reaches NetworkImage
 * as an empty string. A missing size is formatted into the size label as an empty string.
 */
@Composable
fun ProductItem(
    item: CartOverviewProduct,
    modifier: Modifier = Modifier,
) {
    val coverSafe = item.coverSafe
    // name holds the personalization number, not the product name; the product name is read from
    // item.name below.
    val name = item.personalizationNumber
    val personalizationText = item.personalizationText
    val imageUrl = coverSafe?.url
    val size = item.sizeSafe ?: ""
    Row(
        modifier = modifier,
    ) {
        // Modifier order sets the geometry. The 1 dp border is drawn on the outer edge, the 2 dp
        // padding sits inside it, and the image area is 50 by 68 dp, so the whole box is 54 by 72
        // dp.
        NetworkImage(
            imageUrl.orEmpty(),
            null,
            Modifier
                .border(1.dp, AppColors.border)
                .padding(2.dp)
                .size(50.dp, 68.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = item.name ?: "",
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = priceAnnotatedString(item.price, item.regularPrice),
                color = AppColors.textPrimary,
                style = AppTextStyles.price.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // height(IntrinsicSize.Min) gives the row the height of its tallest text. This
                // lets the divider Box use fillMaxHeight to match the text instead of stretching
                // the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                ) {
                    Text(
                        text = stringResource(R.string.cart_overview_product_quantity, item.quantity),
                        color = AppColors.textSecondary,
                        style = AppTextStyles.body,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The divider line is 1 dp wide. The 2 dp padding shortens it at the top and
                    // bottom and adds 2 dp of room on each side.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(2.dp)
                            .width(1.dp)
                            .background(AppColors.textPrimary),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Fuel items use their own label resource. Both labels are formatted with the
                    // same size string.
                    val sizeLabel = if (item.isFuel) {
                        R.string.cart_overview_product_size_fuel
                    } else {
                        R.string.order_details_product_size
                    }
                    Text(
                        text = stringResource(sizeLabel, size),
                        color = AppColors.textSecondary,
                        style = AppTextStyles.body,
                    )
                }
                if (item.hasPersonalization) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                    ) {
                        val numberLabel = stringResource(R.string.product_personalization_number_label)
                        val textLabel = stringResource(R.string.product_personalization_text_label)
                        // The personalization row shows the number, the text or both, and the
                        // divider is drawn only when both are non-blank. Number "10" with blank
                        // text shows just the number label and "10". If both are blank, the row
                        // stays empty, but the 4 dp spacer above it is still added.
                        if (!name.isNullOrBlank()) {
                            Text(
                                text = "$numberLabel: $name",
                                color = AppColors.textSecondary,
                                style = AppTextStyles.body,
                            )
                            if (!personalizationText.isNullOrBlank()) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .padding(2.dp)
                                        .width(1.dp)
                                        .background(AppColors.textPrimary),
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                        if (!personalizationText.isNullOrBlank()) {
                            Text(
                                text = "$textLabel: $personalizationText",
                                color = AppColors.textSecondary,
                                style = AppTextStyles.body,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a personalization line with the same geometry as ProductItem. The empty box is 50 by 68 dp
 * inside 2 dp padding, so the whole box is 54 by 72 dp, the same as a product image with its
 * border, and the text columns line up. Only a fixed name resource, the price and the quantity are
 * shown.
 */
@Composable
fun PersonalizedProductItem(
    item: CartOverviewPersonalization,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .padding(2.dp)
                .size(50.dp, 68.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = stringResource(R.string.cart_personalization_product_name),
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.price,
                color = AppColors.textPrimary,
                style = AppTextStyles.price.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            ) {
                Text(
                    text = stringResource(R.string.cart_overview_product_quantity, item.quantity),
                    color = AppColors.textSecondary,
                    style = AppTextStyles.body,
                )
            }
        }
    }
}

/**
 * Each price row appears only when its value is non-null, in the order subtotal, discounts,
 * delivery, payment and grand total. The optional config button text follows at the end.
 */
@Composable
fun PricesSection(
    cartPricesSafe: CartOverviewPrices?,
    goToRegulaminImageUrl: AppConfigButton?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppColors.surface)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.cart_overview_prices_header),
            color = AppColors.textPrimary,
            style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The null check smart-casts cartPricesSafe and subTotal, which is why the next line reads
        // the property without a safe call. The delivery, payment and grand total checks rely on
        // the same smart cast.
        if (cartPricesSafe?.subTotal != null) {
            PriceRow(stringResource(R.string.cart_product_value), cartPricesSafe.subTotal)
        }
        // A discount with a label fills that label into the labelled resource; one without a label
        // uses the generic discount text. A missing amount is shown as Price(0f, null) rather than
        // skipping the row.
        cartPricesSafe?.discounts?.forEach { discount ->
            val label = if (discount.label == null) {
                stringResource(R.string.cart_discount)
            } else {
                stringResource(R.string.cart_discount_with_label, discount.label)
            }
            PriceRow(label, discount.amount ?: Price(0f, null))
        }
        if (cartPricesSafe?.delivery != null) {
            PriceRow(stringResource(R.string.cart_delivery_view_title), cartPricesSafe.delivery)
        }
        if (cartPricesSafe?.payment != null) {
            PriceRow(stringResource(R.string.cart_summary_payment), cartPricesSafe.payment)
        }
        if (cartPricesSafe?.grandTotal != null) {
            val totalLabel = stringResource(R.string.cart_overview_prices_total_label)
            val totalStyle = AppTextStyles.body.copy(fontWeight = FontWeight.ExtraBold)
            // When the small-label translation is blank, null is passed in that argument position,
            // so PriceRow never receives an empty string there. The total is the only row that
            // gets its own text style, an extra-bold body style.
            val smallLabel = stringResource(R.string.cart_overview_prices_total_small_label)
            PriceRow(
                totalLabel,
                cartPricesSafe.grandTotal,
                Modifier,
                if (smallLabel.isBlank()) null else smallLabel,
                totalStyle,
            )
        }
        // The button text is shown only when non-blank, after converting its HTML into annotated
        // text. Text and background colors are parsed from the config's hex strings. When a color
        // string is missing, textHint and surface are used instead.
        val buttonText = goToRegulaminImageUrl?.text
        if (!buttonText.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            val textColor = goToRegulaminImageUrl?.textColor?.let { parseHexColor(it) } ?: AppColors.textHint
            val backgroundColor = goToRegulaminImageUrl?.backgroundColor?.let { parseHexColor(it) } ?: AppColors.surface
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buttonText.toHtmlAnnotatedString(),
                    color = textColor,
                    style = AppTextStyles.body,
                )
            }
        }
    }
}

/**
 * Shows either a placeholder prompt with a chevron, or the formatted address with a pen icon. When
 * the field is invalid, the background takes the error color. With no address, the prompt is also
 * bolded in the error color; with an address, a separate error message is added below it.
 */
@Composable
fun AddressSection(
    orderAddress: CartAddress?,
    isOrderAddressInvalid: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(if (isOrderAddressInvalid) AppColors.errorBackground else AppColors.surface)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.cart_overview_address_header),
                color = AppColors.textPrimary,
                style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            if (orderAddress == null) {
                Text(
                    text = stringResource(R.string.cart_overview_address_empty),
                    color = if (isOrderAddressInvalid) AppColors.error else AppColors.textHint,
                    fontWeight = if (isOrderAddressInvalid) FontWeight.Bold else null,
                    style = AppTextStyles.body,
                )
            } else {
                val street = orderAddress.street
                // street is read by position: name, house number, flat number. For example, street
                // ["Main St", "5", "2"], postcode "00-001" and city "Town" give the name line, a
                // newline, then "Main St 5/2, 00-001 Town". Without a third element, the "/2" part
                // is left out.
                val addressText = buildString {
                    val streetName = street.firstOrNull()
                    val houseNumber = street.getOrNull(1)
                    val flatNumber = street.getOrNull(2)
                    append("${orderAddress.firstName} ${orderAddress.lastName}")
                    append('\n')
                    append("$streetName ${houseNumber ?: ""}")
                    if (flatNumber != null) {
                        append("/")
                        append(flatNumber)
                    }
                    append(", ").append("${orderAddress.postcode} ${orderAddress.city}")
                }
                Text(
                    text = addressText,
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header,
                )
                if (isOrderAddressInvalid) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.cart_delivery_address_invalid),
                        color = AppColors.error,
                        style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
        // The chevron drawable points down, and rotating it 270 degrees clockwise makes it point
        // right. It is centered vertically, while the pen icon is pinned to the top.
        if (orderAddress == null) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(270f)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_icon_pen),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top),
            )
        }
    }
}

/**
 * The header row carries the method's amount formatted by formatPrice. With no method, a prompt is
 * shown whose resource depends on isPickup, plus a trailing chevron. With a method, the section
 * shows its title, an optional delivery estimate and an inline pen icon, and no chevron.
 */
@Composable
fun DeliveryMethodSection(
    cartShippingMethod: ShippingMethod?,
    cartDeliveryTime: DeliveryTime?,
    isInvalid: Boolean,
    isPickup: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(if (isInvalid) AppColors.errorBackground else AppColors.surface)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row {
                Text(
                    text = stringResource(R.string.cart_overview_delivery_header),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
                )
                if (cartShippingMethod != null) {
                    Text(
                        text = formatPrice(cartShippingMethod.amount),
                        color = AppColors.textPrimary,
                        style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            if (cartShippingMethod == null) {
                Text(
                    text = stringResource(
                        if (isPickup) R.string.cart_overview_delivery_empty else R.string.product_select_size,
                    ),
                    color = if (isInvalid) AppColors.error else AppColors.textHint,
                    fontWeight = if (isInvalid) FontWeight.Bold else null,
                    style = AppTextStyles.body,
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = cartShippingMethod.methodTitle ?: "",
                            color = AppColors.textPrimary,
                            style = AppTextStyles.header,
                        )
                        // cartDeliveryTime arrives as null whenever the delivery point section is
                        // visible, so the estimate is not shown in both sections.
                        if (cartDeliveryTime?.deliveryTime != null) {
                            Text(
                                text = stringResource(
                                    R.string.cart_delivery_estimate_delivery_time,
                                    cartDeliveryTime.deliveryTime,
                                ),
                                color = AppColors.deliveryTime,
                                style = AppTextStyles.body,
                            )
                        }
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_icon_pen),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
        if (cartShippingMethod == null) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(270f)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Unlike the other sections, the pen icon sits in the header row whether or not a point is chosen,
 * and no chevron is drawn. The estimate is shown only under a chosen point.
 */
@Composable
fun DeliveryPointSection(
    orderDeliveryPoint: String?,
    cartDeliveryTime: DeliveryTime?,
    isInvalid: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(if (isInvalid) AppColors.errorBackground else AppColors.surface)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row {
                Text(
                    text = stringResource(R.string.cart_overview_delivery_point),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
                )
                Icon(
                    painter = painterResource(R.drawable.ic_icon_pen),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            if (orderDeliveryPoint == null) {
                Text(
                    text = stringResource(R.string.cart_overview_delivery_point_empty),
                    color = if (isInvalid) AppColors.error else AppColors.textHint,
                    fontWeight = if (isInvalid) FontWeight.Bold else null,
                    style = AppTextStyles.body,
                )
            } else {
                // The point text arrives as HTML. It is converted to annotated text, trimmed of
                // surrounding whitespace as a CharSequence and turned into a plain String, so any
                // styling from the markup is dropped.
                Text(
                    text = orderDeliveryPoint.toHtmlAnnotatedString().trim().toString(),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header,
                )
                if (cartDeliveryTime?.deliveryTime != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(
                            R.string.cart_delivery_estimate_delivery_time,
                            cartDeliveryTime.deliveryTime,
                        ),
                        color = AppColors.deliveryTime,
                        style = AppTextStyles.body,
                    )
                }
            }
        }
    }
}

/**
 * With no payment, the section shows a prompt and a right-pointing chevron. With a payment, it
 * shows a 52 by 32 dp logo beside the method text, and a pen icon pinned to the top.
 */
@Composable
fun PaymentMethodSection(
    orderPayment: CartOverviewPayment?,
    isInvalid: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(if (isInvalid) AppColors.errorBackground else AppColors.surface)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.cart_overview_payment_header),
                color = AppColors.textPrimary,
                style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            if (orderPayment == null) {
                Text(
                    text = stringResource(R.string.product_select_size),
                    color = if (isInvalid) AppColors.error else AppColors.textHint,
                    fontWeight = if (isInvalid) FontWeight.Bold else null,
                    style = AppTextStyles.body,
                )
            } else {
                val imageUrl = orderPayment.imageUrl
                val details = orderPayment.details
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A non-blank imageUrl always takes priority and loads from the network.
                    // Otherwise the local iconRes is used, and the cash icon is used when that is
                    // null too.
                    val painter = if (!imageUrl.isNullOrBlank()) {
                        rememberNetworkImagePainter(imageUrl)
                    } else {
                        painterResource(orderPayment.iconRes ?: R.drawable.ic_cart_payment_cash)
                    }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(52.dp, 32.dp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // For example, title "Card" with details "Visa" gives "Card (Visa)". Blank or
                    // null details give just "Card", and a null title contributes an empty string.
                    val paymentText = buildString {
                        append(orderPayment.method.title ?: "")
                        if (!details.isNullOrBlank()) {
                            append(" ($details)")
                        }
                    }
                    Text(
                        text = paymentText,
                        style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
        if (orderPayment == null) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(270f)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_icon_pen),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top),
            )
        }
    }
}

/**
 * Builds up to two cards. The invoice card holds the checkbox, an optional data summary and an
 * expandable info text. A second card with another checkbox appears below only when an invoice is
 * wanted, jstInfo exists and the address has a non-blank vat id. The two checkboxes report through
 * onInvoiceClick and onJstClick; taps on the rest of the first card go to onEditClick.
 */
@Composable
fun InvoiceSection(
    cartAddresses: CartAddress?,
    orderInvoiceTextKsef: CartOverviewInvoiceTexts?,
    orderInvoiceWantedSafe: Boolean,
    orderInvoiceJstWantedSafe: Boolean,
    onInvoiceClick: () -> Unit,
    onJstClick: () -> Unit,
    onEditClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        val sectionModifier = Modifier.fillMaxWidth()
        // clickable comes before background and padding, so the whole first card, padding
        // included, reacts to the edit click. With a null onEditClick, no click handler is
        // attached at all.
        Column(
            modifier = (if (onEditClick != null) sectionModifier.clickable(onClick = onEditClick) else sectionModifier)
                .background(AppColors.surface)
                .padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.cart_payment_invoice_data),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
                )
                // The pen icon appears only while an invoice is wanted, matching when the data
                // summary below can be shown.
                if (orderInvoiceWantedSafe) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_icon_pen),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Top),
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The summary needs both an invoice wanted and an address. The company and vat id
            // lines fall back to blank-value resources. For example, company "Alpha" with a null
            // vat id shows the company hint label with "Alpha", then the blank vat id text.
            if (orderInvoiceWantedSafe && cartAddresses != null) {
                val vatId = cartAddresses.vatId
                val company = cartAddresses.company
                val street = cartAddresses.street
                val invoiceText = buildString {
                    val streetName = street.firstOrNull()
                    val houseNumber = street.getOrNull(1)
                    val flatNumber = street.getOrNull(2)
                    append("${cartAddresses.firstName} ${cartAddresses.lastName}")
                    append('\n')
                    append("$streetName ${houseNumber ?: ""}")
                    if (flatNumber != null) {
                        append("/")
                        append(flatNumber)
                    }
                    append(", ")
                    append("${cartAddresses.postcode} ${cartAddresses.city}")
                    append('\n')
                    // stringResource can be called here because buildString is inline, so its
                    // lambda runs within this composable.
                    val companyLabel = stringResource(R.string.new_address_company_hint)
                    if (!company.isNullOrBlank()) {
                        append("$companyLabel: $company")
                        append('\n')
                    } else {
                        append("$companyLabel: ${stringResource(R.string.cart_payment_blank)}")
                        append('\n')
                    }
                    if (!vatId.isNullOrBlank()) {
                        append(stringResource(R.string.cart_payment_vat_id, vatId))
                    } else {
                        append(stringResource(R.string.cart_payment_vat_id_blank))
                    }
                }
                Text(
                    text = invoiceText,
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            CheckboxText(
                orderInvoiceWantedSafe,
                onInvoiceClick,
                stringResource(R.string.cart_payment_invoice).toHtmlAnnotatedString(),
            )
            // Picks the info text that matches whether the address has a vat id: withoutVatIdInfo
            // for a null or blank vat id, withVatIdInfo otherwise. If the matching text is null,
            // the result is null even when the other text exists. For example, a blank vat id with
            // only withVatIdInfo set gives null and no info row.
            val vatId = cartAddresses?.vatId
            val ksefText = when {
                orderInvoiceTextKsef?.withoutVatIdInfo != null && vatId.isNullOrBlank() ->
                    orderInvoiceTextKsef.withoutVatIdInfo
                orderInvoiceTextKsef?.withVatIdInfo != null && !vatId.isNullOrBlank() ->
                    orderInvoiceTextKsef.withVatIdInfo
                else -> null
            }
            // The info row is shown only while an invoice is wanted. Its text is not a link or
            // checkbox; only the chevron toggles it.
            if (orderInvoiceWantedSafe && ksefText != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(),
                ) {
                    // rememberSaveable keeps the flag across configuration changes. Because it is
                    // declared inside this conditional block, hiding the row drops the flag, and
                    // the text starts collapsed when the row appears again.
                    var isExpanded by rememberSaveable { mutableStateOf(false) }
                    // The chevron turns 180 degrees to point up while expanded. Collapsed, the
                    // text is capped at two lines with an ellipsis; expanded, it has no line
                    // limit. animateContentSize on the row animates the change in height.
                    val rotation by animateFloatAsState(if (isExpanded) 180f else 0f)
                    Text(
                        text = ksefText,
                        modifier = Modifier.weight(1f),
                        color = AppColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 2,
                        style = AppTextStyles.body,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_down),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer { rotationZ = rotation }
                            .clickable { isExpanded = !isExpanded },
                        tint = AppColors.textPrimary,
                    )
                }
            }
        }
        // This checks the address's vat id directly, separately from the ksefText choice. The null
        // check smart-casts orderInvoiceTextKsef and jstInfo, so both are read below without safe
        // calls.
        if (orderInvoiceWantedSafe && orderInvoiceTextKsef?.jstInfo != null && !cartAddresses?.vatId.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface)
                    .padding(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.cart_overview_jst_header),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(8.dp))
                CheckboxText(
                    orderInvoiceJstWantedSafe,
                    onJstClick,
                    orderInvoiceTextKsef.jstInfo.toHtmlAnnotatedString(),
                    Modifier,
                    false,
                )
            }
        }
    }
}

/**
 * Builds one annotated string from the HTML agreement resource and attaches two clickable link
 * ranges to it. Each link calls its own callback, and the checkbox itself reports through
 * onAgreementsReadClick. The background is the screen background rather than the card surface.
 */
@Composable
fun AgreementSection(
    orderAgreementsReadSafe: Boolean,
    onAgreementsReadClick: () -> Unit,
    onTermsOfServiceClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    isErrorVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppColors.background)
            .padding(16.dp),
    ) {
        val agreementText = buildAnnotatedString {
            val text = stringResource(R.string.cart_summary_agreement_guest).toHtmlAnnotatedString(
                linkStyle = SpanStyle(color = AppColors.textPrimary, textDecoration = TextDecoration.Underline),
            )
            append(text)
            val regulation = stringResource(R.string.cart_summary_agreement_guest_link_regulation)
            val regulationStart = text.indexOf(regulation)
            addLink(
                LinkAnnotation.Clickable("regulation", linkInteractionListener = { onTermsOfServiceClick() }),
                regulationStart,
                regulationStart + regulation.length,
            )
            val privacyPolicy = stringResource(R.string.cart_summary_agreement_guest_link_privacy_policy)
            val privacyPolicyStart = text.indexOf(privacyPolicy)
            addLink(
                LinkAnnotation.Clickable("privacy", linkInteractionListener = { onPrivacyPolicyClick() }),
                privacyPolicyStart,
                privacyPolicyStart + privacyPolicy.length,
            )
        }
        CheckboxText(
            orderAgreementsReadSafe,
            onAgreementsReadClick,
            agreementText,
            textStyle = AppTextStyles.body,
        )
        // The error line slides in and out with isErrorVisible instead of appearing abruptly, and
        // it sits under the checkbox inside the same padded column.
        AnimatedVisibility(visible = isErrorVisible) {
            Text(
                text = stringResource(R.string.cart_summary_agreement_error),
                color = AppColors.error,
                style = AppTextStyles.body,
            )
        }
    }
}

/**
 * A tappable banner built from an HTML resource with a fixed 20 sp line height. Because clickable
 * comes before padding in the chain, taps on the 16 dp padding also trigger onCreateAccountClick.
 */
@Composable
fun LoginBenefitsSection(
    onCreateAccountClick: () -> Unit,
) {
    Text(
        text = stringResource(R.string.cart_overview_login_benefits).toHtmlAnnotatedString(),
        modifier = Modifier
            .background(AppColors.loginBenefitsBackground)
            .clickable { onCreateAccountClick() }
            .padding(16.dp)
            .fillMaxWidth(),
        lineHeight = 20.sp,
        style = AppTextStyles.loginBenefits,
    )
}
