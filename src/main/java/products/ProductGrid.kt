/*
 * Lays out a header line over a horizontally scrolling lazy row, composing one fixed-width tile
 * per product in list order. The grid holds no state: wishlist marks are read through isOnWishlist
 * each time a tile is composed, and every tap or long press goes straight out through the caller's
 * lambdas.
 */
package products

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Product
import image.NetworkImage

/**
 * A titled row of product tiles (declared nowhere in the first commit; the added-to-cart dialog's carousel): each
 * tile its image, name and price, a heart when on the wishlist; a tap opens the product, a long press hands it on.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductGrid(
    products: List<Product>,
    onItemClick: (Product) -> Unit,
    onItemLongClick: (Product) -> Unit,
    onBundleInfoClick: (Product, String) -> Unit,
    isOnWishlist: (Product) -> Boolean,
    modifier: Modifier = Modifier,
    headerText: String,
) {
    // The caller's modifier comes first, and the 16dp vertical padding is added after it.
    Column(modifier = modifier.padding(vertical = 16.dp)) {
        Text(text = headerText, modifier = Modifier.padding(horizontal = 16.dp))
        // The 16dp content padding on all sides keeps the first and last tiles inset from the
        // row's edges while they still scroll into that space; tiles sit 8dp apart.
        LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // No key is given, so tiles are identified by their position in the list.
            items(products) { product ->
                Column(
                    modifier = Modifier.width(120.dp)
                        .combinedClickable(onClick = { onItemClick(product) }, onLongClick = { onItemLongClick(product) }),
                ) {
                    // The small image is preferred and the main image is the fallback; when both
                    // are missing, null is passed on.
                    NetworkImage(product.smallImage?.url ?: product.image?.url, null)
                    Row {
                        // With weight 1f the name takes only the width the heart leaves, because
                        // the unweighted icon is measured first and so stays visible.
                        Text(text = product.name.orEmpty(), modifier = Modifier.weight(1f))
                        if (isOnWishlist(product)) Icon(Icons.Filled.Favorite, contentDescription = null)
                    }
                    // The price line appears only when price, regular price and amount are all
                    // present; value 49.99 with currency "PLN" gives "49.99 PLN", and a null
                    // currency leaves "49.99 " with a trailing space.
                    product.price?.regularPrice?.amount?.let { Text(text = "${it.value} ${it.currency.orEmpty()}") }
                }
            }
        }
    }
}
