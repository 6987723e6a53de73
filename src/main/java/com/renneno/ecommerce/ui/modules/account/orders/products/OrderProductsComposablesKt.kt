/*
 * Renders the products of one order package with Jetpack Compose. OrderProductsScreen collects the
 * view model's state and passes it, with the view model's onEvent, to OrderProductsContent.
 * OrderProductsContent lays out one OrderProductItem per product, and a tap on an item becomes a
 * ProductClicked event carrying its sku. Each item pairs ProductThumbnail with a text column whose
 * optional lines appear only when their values are present. Whether the item can be tapped and
 * whether it shows a remove button depend on the bag, unavailable and out-of-stock flags.
 */
package com.renneno.ecommerce.ui.modules.account.orders.products

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import order.OrderProductUiModel
import order.OrderProductsUiState
import pl.com.renneno.ecommerce.R
import screens.OrderProductsEvent
import theme.AppColors
import theme.AppTypography

/**
 * The first start padding is applied before the background, so the surface block begins 120 dp in,
 * which is OrderProductItem's 16 dp row padding plus its 104 dp thumbnail; the second padding lies
 * inside the background and insets the text.
 */
@Composable
public fun OrderProductPriceRow(price: String, quantity: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 120.dp, bottom = 8.dp)
            .background(AppColors.surface)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.cart_personalization_product_name),
            color = AppColors.textPrimary,
            style = AppTypography.bodyMedium
        )
        Text(
            text = price,
            color = AppColors.textPrimary,
            style = AppTypography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.order_details_product_quantity, quantity),
            color = AppColors.textPrimary,
            style = AppTypography.bodySmall
        )
        Spacer(Modifier.height(2.dp))
    }
}

@Composable
public fun OrderProductItem(onClick: () -> Unit, onRemoveClick: () -> Unit, product: OrderProductUiModel) {
    val background = Modifier.fillMaxWidth().background(AppColors.surface)
    val isBag = product.isBag
    val personalizationNumber = product.personalizationNumber
    val personalizationText = product.personalizationText
    val omnibusPrice = product.omnibusPrice
    val isUnavailable = product.isUnavailable
    // Bags and unavailable products cannot be opened
    val clickableModifier = if (!isBag && !isUnavailable) background.clickable(onClick = onClick) else background
    // Padding comes after clickable, so the padded edges of the row respond to taps too.
    Row(modifier = clickableModifier.padding(16.dp)) {
        ProductThumbnail(product.imageUrl, isBag)
        Spacer(Modifier.width(4.dp))
        Column(modifier = Modifier.weight(1f)) {
            // A null or blank sku is left out rather than shown as an empty bold line; longer
            // values are cut with an ellipsis after two lines.
            if (!product.sku.isNullOrBlank()) {
                Text(
                    text = product.sku,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text = product.name,
                color = AppColors.textPrimary,
                style = AppTypography.titleMedium
            )
            // The line is added only when the value has text, for example omnibusPrice "49.99"
            // gives the resource label followed by ": 49.99".
            if (!omnibusPrice.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.product_omnibus_price) + ": " + omnibusPrice,
                    color = AppColors.textSecondary,
                    style = AppTypography.bodySmall
                )
            }
            Spacer(Modifier.height(4.dp))
            val size = product.size
            // Quantity is always shown; a null size passes null as the second value, so the row
            // then holds only the quantity text.
            OrderProductDetailLines(
                stringResource(R.string.cart_overview_product_quantity, product.quantity),
                if (size == null) null else stringResource(R.string.order_details_product_size, size)
            )
            // The block appears when either field has text, but each line is dropped only when its
            // field is null: with number "7" and text null, the single line is the number label
            // plus ": 7".
            if (!personalizationText.isNullOrBlank() || !personalizationNumber.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                OrderProductDetailLines(
                    if (personalizationNumber == null) null
                    else stringResource(R.string.product_personalization_number_label) + ": " + personalizationNumber,
                    if (personalizationText == null) null
                    else stringResource(R.string.product_personalization_text_label) + ": " + personalizationText
                )
            }
        }
        // Bags, out-of-stock and unavailable products get no remove button.
        if (!isBag && !product.isOutOfStock && !isUnavailable) {
            IconButton(onClick = onRemoveClick, modifier = Modifier.width(24.dp)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
public fun ProductThumbnail(imageUrl: String?, isBag: Boolean) {
    // A null url on a regular product gives the text placeholder, and a null url on a bag gives
    // the bag drawable; any non-null url is loaded, bag or not, always at 104 by 144 dp.
    if (imageUrl == null && !isBag) {
        // No image for a regular product: show the out-of-stock placeholder
        Box(
            modifier = Modifier.size(104.dp, 144.dp).background(AppColors.placeholder),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.order_details_probably_out_of_stock),
                modifier = Modifier.padding(8.dp),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.labelSmall
            )
        }
    } else {
        // AsyncImage accepts either a url string or a drawable resource id as its model.
        AsyncImage(
            model = imageUrl ?: R.drawable.image_order_bag_thumb,
            contentDescription = null,
            modifier = Modifier.size(104.dp, 144.dp)
        )
    }
}

/**
 * collectAsStateWithLifecycle gathers updates only while the lifecycle is at least STARTED.
 */
@Composable
public fun OrderProductsScreen(viewModel: OrderProductsViewModel) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    OrderProductsContent(uiState, viewModel::onEvent)
}

@Composable
public fun OrderProductsContent(uiState: OrderProductsUiState, onEvent: (OrderProductsEvent) -> Unit) {
    // The Scaffold's inner padding becomes the list's content padding, so items keep clear of the
    // space the Scaffold reserves.
    Scaffold(
        topBar = { },
        containerColor = AppColors.background
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            items(uiState.products) { product ->
                OrderProductItem(onClick = { onEvent(OrderProductsEvent.ProductClicked(product.sku)) }, onRemoveClick = { }, product = product)
            }
        }
    }
}

/**
 * The two strings sit side by side and the second wraps to a new line when they don't fit; no
 * separator is added, and with both null the row has no children.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun OrderProductDetailLines(label: String?, value: String?) {
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        if (label != null) {
            Text(text = label, color = AppColors.textPrimary, style = AppTypography.bodySmall)
        }
        if (value != null) {
            Text(text = value, color = AppColors.textPrimary, style = AppTypography.bodySmall)
        }
    }
}
