/*
 * Renders a product card's shipping information as Compose UI: delivery prices with an optional
 * free-shipping threshold, returns terms, a closest-shop prompt and delivery times.
 * ProductShippingInfoScreen collects the view model's state with lifecycle awareness and hands
 * each snapshot to ProductShippingInfoContent. That function maps state fields onto
 * ShippingInfoSection inside a Scaffold. ShippingInfoSection picks one row composable for the
 * whole option list from a single flag, and sends footer link taps back as ProductInfoEvent
 * through a handler built from the view model. The remaining composables hold no state and draw
 * only the plain values and callbacks they receive.
 */
package com.renneno.ecommerce.ui.modules.product.card.shippinginfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import pl.com.renneno.ecommerce.R
import richtext.linkedText
import richtext.buildRichText as styledText
import theme.AppColors
import theme.AppTextStyles
import app.base2.ProductInfoEvent
import app.base2.ProductShippingInfoUiState
import app.base2.ShippingPriceUiModel

/**
 * Draws one shipping option as an icon, label and price. The title parameter is never shown as
 * text; it goes to AsyncImage as the model to load, drawn at 24dp and cropped to a circle.
 */
@Composable
fun ShippingOptionItem(
    title: String?,
    subtitle: String,
    value: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        AsyncImage(
            model = title,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the subtitle all width left after the icon, spacers and price, so the
        // price stays on the right edge and a long subtitle wraps instead of pushing the price
        // out.
        Text(
            text = subtitle,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Secondary
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = value,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black
        )
    }
}

/**
 * Draws a heading and a white button on the surface background. Both the heading and the button
 * label use the same string resource, and the button only forwards taps to onClick.
 */
@Composable
fun ClosestShopButton(onClick: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.Surface)
        .padding(16.dp)) {
        Text(
            text = stringResource(R.string.product_shipping_find_closest_shop),
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Drop the minimum touch target so the button keeps its own size
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Button(
                onClick = { onClick.invoke() },
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.White)
            ) {
                Text(
                    text = stringResource(R.string.product_shipping_find_closest_shop),
                    style = AppTextStyles.bodyMedium,
                    color = AppColors.Black
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ProductShippingInfoScreen(
    viewModel: ProductShippingInfoViewModel,
) {
    // The delegated state re-reads the flow's latest value on each recomposition, and collection
    // pauses while the lifecycle is below STARTED, so no updates are drawn off screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The handler built from the view model serves as the (ProductInfoEvent) -> Unit callback, so
    // UI events reach the view model without the content composable knowing about it.
    ProductShippingInfoContent(
        state = state,
        onEvent = ProductShippingInfoEventHandler(viewModel)
    )
}

@Composable
fun ProductShippingInfoContent(
    state: ProductShippingInfoUiState,
    onEvent: (ProductInfoEvent) -> Unit
) {
    // The mapping renames fields: isPolishMask decides whether the free-shipping threshold may
    // appear, and isMultiCountryShipping chooses ShippingOptionItem rows over DeliveryTimeItem
    // rows.
    Scaffold(
        topBar = {},
        content = {
            ShippingInfoSection(
                list = state.shippingPrices,
                footerValue = state.shippingTime,
                freeShippingThreshold = state.freeShippingPriceThreshold,
                isFreeShippingAvailable = state.isPolishMask,
                showOptionItems = state.isMultiCountryShipping,
                onFooterLinkClick = onEvent
            )
        },
        containerColor = AppColors.White
    )
}

/**
 * The title argument is not drawn as a heading; it is inserted into the footer sentence, while the
 * heading is a fixed resource.
 */
@Composable
fun ReturnsInfo(title: String, days: String) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.Surface)
        .padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.returns_title),
                modifier = Modifier.weight(1f),
                style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = AppColors.Black
            )
            Spacer(modifier = Modifier.width(8.dp))
            // days is formatted into the resource before fromHtml parses it, so HTML tags in the
            // resource become styled spans, and any markup inside days is parsed too.
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.product_shipping_returns_days, days)),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTextStyles.bodyMedium,
                color = AppColors.Black
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The footer sentence with the title inserted goes to buildRichText together with a bold
        // black SpanStyle and the argument 1, and the returned annotated text is centred.
        Text(
            text = styledText(
                stringResource(R.string.product_shipping_returns_footer, title),
                SpanStyle(color = AppColors.Black, fontWeight = FontWeight.Bold),
                1
            ),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Black,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Like ShippingOptionItem, but the image is a 64x32dp box with no clipping or crop scale. When
 * isFree is true, value is ignored and a fixed "always free" string is shown in the accent colour.
 */
@Composable
fun DeliveryTimeItem(title: String?, subtitle: String, value: String, isFree: Boolean) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)) {
        AsyncImage(
            model = title,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp, 32.dp)
                .align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = subtitle,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Secondary
        )
        Spacer(modifier = Modifier.width(8.dp))
        if (isFree) {
            Text(
                text = stringResource(R.string.product_shipping_delivery_always_free),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = AppColors.Accent
            )
        } else {
            Text(
                text = value,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = AppColors.Black
            )
        }
    }
}

/**
 * Draws the delivery header, one row per price option and a linked footer, in that vertical order,
 * on the surface background.
 */
@Composable
fun ShippingInfoSection(list: List<ShippingPriceUiModel>, footerValue: String, freeShippingThreshold: String?, isFreeShippingAvailable: Boolean, showOptionItems: Boolean, onFooterLinkClick: (event: ProductInfoEvent) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.Surface)) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.cart_summary_delivery),
                modifier = Modifier.weight(1f),
                style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = AppColors.Black
            )

            // The threshold text appears only when all three checks pass. For example, with the
            // flag true and a threshold of "150", the formatted sentence is shown beside the
            // title. With the flag false, or a null or whitespace-only threshold such as "  ", the
            // header holds only the title.
            if (isFreeShippingAvailable && freeShippingThreshold != null && freeShippingThreshold.isNotBlank()) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = AnnotatedString.fromHtml(stringResource(R.string.product_shipping_pricing_free, freeShippingThreshold)),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = AppTextStyles.bodyMedium,
                    color = AppColors.Black
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // List of delivery options
        list.forEach { option ->
            if (showOptionItems) {
                Spacer(modifier = Modifier.height(12.dp))
                ShippingOptionItem(option.logo, option.name, option.price)
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                DeliveryTimeItem(option.logo, option.name, option.price, option.isFree)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // footerValue is formatted into the footer resource, and onFooterLinkClick is handed to
        // linkedText. This is the only place in the section where the event callback is used.
        Text(
            text = linkedText(
                stringResource(R.string.product_shipping_pricing_footer, footerValue),
                onFooterLinkClick,
                SpanStyle(color = AppColors.Black, fontWeight = FontWeight.Bold)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Black,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Lists delivery times as label/value rows under a title. The time to the address is always shown,
 * and the time to the store only when showTimeToStore is true.
 */
@Composable
fun DeliveryInfoSection(timeToStore: String, timeToAddress: String, showTimeToStore: Boolean) {
    Column(modifier = Modifier
        .background(AppColors.Surface)
        .padding(16.dp)) {
        Text(
            text = stringResource(R.string.cart_delivery_view_title),
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black
        )
        Spacer(modifier = Modifier.height(8.dp))
        // When the flag is false, both the store row and its 4dp spacer are skipped, so the
        // address row sits directly after the 8dp spacer below the title.
        if (showTimeToStore) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.product_shipping_delivery_time_to_store),
                    modifier = Modifier.weight(1f),
                    style = AppTextStyles.bodyMedium,
                    color = AppColors.Secondary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = timeToStore, style = AppTextStyles.bodyMedium, color = AppColors.Black)
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The label takes weight(1f), so the value is pushed to the right edge at its natural
        // width.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.product_shipping_delivery_time_to_address),
                modifier = Modifier.weight(1f),
                style = AppTextStyles.bodyMedium,
                color = AppColors.Secondary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = timeToAddress, style = AppTextStyles.bodyMedium, color = AppColors.Black)
        }
    }
}
