/*
 * Renders the products of a return request with Compose. The screen entry collects the view
 * model's state flow and passes each new state, together with an event callback, to the content
 * composable. Each product row shows either a network image or an out-of-stock placeholder, then
 * the name, quantity and size, and a delete button. A row accepts clicks and shows the delete
 * button only when it has a SKU and is not unavailable.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.products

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import image.NetworkImage
import pl.com.renneno.ecommerce.R
import app.ui.rma.RmaProductUiModel
import app.ui.rma.RmaProductsUiState
import app.ui.rma.RmaProductsEvent
import theme.buttonSmall
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import theme.AppTextStyles

@Composable
fun RmaProductsScreen(viewModel: RmaProductsViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the content.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    RmaProductsContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
private fun RmaProductsContent(state: RmaProductsUiState, onEvent: (RmaProductsEvent) -> Unit) {
    Scaffold(
        containerColor = AppColors.White,
        topBar = {
        }
    ) { padding ->
        Box {
        }
    }
}

@Composable
private fun ProductItem(product: RmaProductUiModel, onClick: () -> Unit, onRemove: () -> Unit, isInStoreRma: Boolean) {
    val background = Modifier.fillMaxWidth().background(AppColors.CardBackground, RectangleShape)
    // Only products with a SKU that are not marked unavailable can be opened and acted on
    val isActionable = product.sku != null && !product.isUnavailable
    // clickable is applied before padding, so the click area includes the 16dp padding. Rows that
    // cannot be acted on keep the background but get no click handling.
    Row(
        (if (isActionable) background.then(Modifier.clickable(onClick = onClick)) else background).padding(16.dp)
    ) {
        ProductAvailability(product.imageUrl)
        Spacer(modifier = Modifier.size(4.dp))
        // A weight of 1f lets the text column fill the remaining width, which pushes the delete
        // button to the end of the row.
        Column(Modifier.weight(1f)) {
            Text(
                product.name,
                color = AppColors.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A null quantity gives no label. Otherwise, a quantity of 2 is formatted through the
            // quantity string resource.
            val quantity = product.quantity?.let {
                stringResource(R.string.cart_overview_product_quantity, it)
            }
            // The size label is only formatted for in-store returns
            val size = if (isInStoreRma) {
                product.size?.let { stringResource(R.string.order_details_product_size, it) }
            } else {
                // For other returns, the raw size text is shown unchanged, or nothing if it is
                // null.
                product.size
            }
            ProductAttribute(quantity, size)
        }
        // This repeats the isActionable condition, so the delete button appears exactly on the
        // rows that accept clicks.
        if (product.sku != null && !product.isUnavailable) {
            IconButton(
                onClick = onRemove,
                modifier = Modifier.size(24.dp)
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}

@Composable
private fun ProductAvailability(imageUrl: String?) {
    // A null URL gives a placeholder box with out-of-stock text. The box has the same 104 by 144
    // dp size as the image, so rows stay aligned.
    if (imageUrl != null) {
        NetworkImage(imageUrl, null, modifier = Modifier.size(104.dp, 144.dp))
    } else {
        Box(Modifier.size(104.dp, 144.dp).background(AppColors.placeholder, RectangleShape)) {
            Text(
                stringResource(R.string.order_details_probably_out_of_stock),
                Modifier.padding(8.dp),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.buttonSmall,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ProductAttribute(label: String?, value: String?) {
    // FlowRow wraps the value onto a new line when both texts do not fit. A null part is skipped,
    // and if both are null the row is empty.
    FlowRow(Modifier.fillMaxWidth()) {
        label?.let { Text(it, color = AppColors.Black, style = AppTextStyles.labelSmall) }
        value?.let { Text(it, color = AppColors.Black, style = AppTextStyles.bodyMedium) }
    }
}
