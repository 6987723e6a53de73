package app.ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.viewholders.ProductsListItem

/**
 * A row of [products] under an optional [header] (written from the frame slider's call): each product's tile
 * (ProductsListItem) opens it, adds it to the cart or toggles it on the wishlist. [isShowAllEnabled] asks for a
 * show-all tile, which the frame slider's carousel does without (it passes false, and no caller gives one).
 */
@Composable
fun ProductCarousel(
    products: List<Product>,
    onProductClicked: (Product) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    onWishlistToggleClick: (Product, Int?) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
    header: (@Composable () -> Unit)?,
    isShowAllEnabled: Boolean,
) {
    Column {
        header?.invoke()
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(products) { product ->
                ProductsListItem(product, onProductClicked, onAddToCartClick, onWishlistToggleClick, isProductOnWishlist, Modifier)
            }
        }
    }
}
