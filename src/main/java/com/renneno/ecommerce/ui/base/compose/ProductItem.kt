/*
 * Draws a product as a full-width column: the image on top, then a row with the name and a text
 * button. The button's label shows whether the product is on the wish list. The caller owns that
 * state and both callbacks; this composable only reports taps.
 */
package com.renneno.ecommerce.ui.base.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Product
import image.NetworkImage
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** A product's tile in a grid: its image, name and a wishlist toggle; a tap on the tile opens the product. */
@Composable
fun ProductItem(
    product: Product,
    isOnWishList: Boolean,
    onClick: () -> Unit,
    onWishlistClick: () -> Unit,
) {
    // padding comes after clickable, so the bottom 8dp is inside the tappable area.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(bottom = 8.dp)) {
        NetworkImage(url = product.image?.url.orEmpty(), contentDescription = product.name, modifier = Modifier.fillMaxWidth())
        Row {
            // weight(1f) gives the name the width the button leaves, which keeps the button at the
            // row's end.
            Text(product.name.orEmpty(), style = AppTextStyles.body12, modifier = Modifier.weight(1f))
            // The button consumes its own tap, so pressing it does not also fire the tile's
            // onClick.
            TextButton(onClick = onWishlistClick) {
                Text(stringResource(if (isOnWishList) R.string.product_item_wishlist_remove else R.string.product_item_wishlist_add))
            }
        }
    }
}
