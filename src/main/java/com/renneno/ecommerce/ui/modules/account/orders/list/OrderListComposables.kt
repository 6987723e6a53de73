package com.renneno.ecommerce.ui.modules.account.orders.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.base.compose.ProductItem
import image.NetworkImage
import order.navigation.OrderListEvent
import order.navigation.OrderProductUiModel
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

// The order list's pieces that OrderListScreenKt calls and no file declares, written from its calls.

/** The screen's title bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderListTopBar(onEvent: (OrderListEvent) -> Unit) {
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.order_list_title), style = AppTextStyles.title16) })
}

/** An order's product images in one row, as many as the width holds (56dp each, 8dp apart). */
@Composable
fun OrderProductThumbnails(products: List<OrderProductUiModel>, maxWidth: Dp) {
    val count = ((maxWidth + 8.dp) / 64.dp).toInt().coerceAtLeast(1)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        products.take(count).forEach {
            NetworkImage(url = it.imageUrl.orEmpty(), contentDescription = it.sku, modifier = Modifier.size(56.dp))
        }
    }
}

/** A recommended product's tile: the product tile with its wishlist toggle, and an add-to-cart button. */
@Composable
fun ProductTile(
    product: Product,
    isOnWishList: Boolean,
    onClick: () -> Unit,
    onWishListClick: (() -> Unit) -> Unit,
    onAddToCartClick: () -> Unit,
) {
    Column {
        ProductItem(product = product, isOnWishList = isOnWishList, onClick = onClick, onWishlistClick = { onWishListClick {} })
        TextButton(onClick = onAddToCartClick) { Text(stringResource(R.string.order_list_add_to_cart)) }
    }
}
