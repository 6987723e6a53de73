/*
 * Draws the empty-wishlist message as a single centred line in black, in the product-name style,
 * with 32dp of space above and below.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.wishlist.WishlistEntryPoint as WishlistEvent
import pl.com.renneno.ecommerce.R
import theme.Black
import theme.ProductNameTextStyle

/** What the wishlist shows above the grid while it holds nothing. */
@Composable
fun WishlistEmptyState(onEvent: (WishlistEvent) -> Unit) {
    // fillMaxWidth gives the text the whole width, which TextAlign.Center needs to centre it on
    // screen rather than within the text's own width.
    Text(
        text = stringResource(R.string.wish_list_empty),
        color = Black,
        style = ProductNameTextStyle,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
    )
}
