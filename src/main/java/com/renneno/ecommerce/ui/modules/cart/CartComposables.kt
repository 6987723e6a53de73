/*
 * Renders the cart screen in Compose: a title row with wish-list and info buttons, a scrolling
 * column that draws each observed cart row by its kind, and a continue button. No action is
 * handled here; every click goes out through a callback parameter or a listener carried by the row
 * object. State for each line lives in the caller's itemStates map, which CartLine reads when a
 * key is first composed and writes on every toggle or pick. A removal clears the line's entry in
 * the swipe registry before deleteItem runs.
 */
package com.renneno.ecommerce.ui.modules.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.cart6.CartItem
import app.cart6.DiscountCode
import app.cart6.EmptyCartItem
import app.cart6.Frame
import app.cart6.Info
import app.cart6.Item
import app.cart6.PersonalizationItem
import app.cart6.TextBanner
import app.swipe.SwipeStateRegistry
import buttons.PrimaryButton
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import formatting.formatPrice
import pl.com.renneno.ecommerce.R
import theme.AppColors

// The cart screen's three parts (top bar, list, footer), written from CartFragment's calls.

@Composable
fun CartTopBar(onWishListClick: () -> Unit, onInfoClick: () -> Unit) {
    // The title takes the leftover width through its weight, which pushes both buttons to the end
    // of the row.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.cart_title), Modifier.weight(1f), color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        TextButton(onClick = onWishListClick) { Text(stringResource(R.string.cart_wishlist), color = AppColors.textPrimary) }
        TextButton(onClick = onInfoClick) { Text(stringResource(R.string.cart_info), color = AppColors.textPrimary) }
    }
}

/**
 * The cart's rows. [itemStates] keeps, per line id, whether the line's quantity choice is open, so it survives the
 * list's recomposition. [analytics] is the screen's registry of swiped rows: a row being removed is closed in it.
 */
@Composable
fun CartItems(
    cartItemsLiveData: LiveData<List<CartItem>>,
    analytics: SwipeStateRegistry,
    itemStates: MutableMap<String, Boolean>,
    deleteItem: (CartProduct) -> Unit,
    isInWishList: (Product) -> Boolean,
    onWishListClick: (Product) -> Unit,
    onProductClick: (Product) -> Unit,
    onFrameCtaClick: () -> Unit,
) {
    // The list starts empty, so the column draws nothing until the LiveData holds a value. Each
    // new list recomposes the whole column.
    val items = cartItemsLiveData.observeAsState(emptyList()).value
    // Every row is composed whether or not it is on screen, because this is a scrolling Column
    // rather than a lazy list.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        items.forEach { row ->
            when (row) {
                is Item -> CartLine(row, itemStates, isInWishList, onWishListClick, onProductClick) { product ->
                    analytics.openStates.remove(product.id.toString())
                    // The registry's open-state entry is dropped first, keyed by the cart
                    // product's id as text, and only then is the removal handed to deleteItem.
                    deleteItem(product)
                }
                is Info -> Text(row.message.resolveComposable(), Modifier.fillMaxWidth().clickable(onClick = row.onToggle).padding(16.dp), color = AppColors.textSecondary)
                is Frame -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(row.text, color = AppColors.textPrimary)
                    // The call-to-action button appears only when the frame has ctaText. Its click
                    // ignores the frame and calls onFrameCtaClick.
                    row.ctaText?.let { TextButton(onClick = onFrameCtaClick) { Text(it, color = AppColors.textPrimary) } }
                }
                is TextBanner -> Text(row.pageContainerItem.apiModel.title.orEmpty(), Modifier.fillMaxWidth().clickable { row.pageContainerItem.onBannerClick(row.pageContainerItem.apiModel) }.padding(16.dp), color = AppColors.textPrimary)
                is PersonalizationItem -> Text(stringResource(R.string.cart_personalization, row.quantity, row.price), Modifier.padding(16.dp), color = AppColors.textPrimary)
                is DiscountCode -> CartDiscountCodeRow(row)
                is EmptyCartItem -> Text(stringResource(R.string.cart_empty), Modifier.fillMaxWidth().padding(32.dp), color = AppColors.textSecondary)
            }
            // A divider follows every row, including the last row and the empty-cart message.
            HorizontalDivider()
        }
    }
}

/**
 * Draws one product line: the name (which opens the product), optional colour and size, the price,
 * an out-of-stock notice, and the quantity, wish-list and remove buttons. An open quantity choice
 * adds a row of numbers beneath.
 */
@Composable
private fun CartLine(
    row: Item,
    itemStates: MutableMap<String, Boolean>,
    isInWishList: (Product) -> Boolean,
    onWishListClick: (Product) -> Unit,
    onProductClick: (Product) -> Unit,
    onDelete: (CartProduct) -> Unit,
) {
    val product = row.item.product
    // The line id as text keys both the remembered toggle and the caller's itemStates map.
    val key = row.id.toString()
    // Because remember is keyed by the id, itemStates is read only when this id is first composed
    // here. Later outside changes to the map are not picked up, and an id with no stored entry
    // starts closed.
    val quantityOpen = remember(key) { mutableStateOf(itemStates[key] == true) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(product.name.orEmpty(), Modifier.clickable { onProductClick(product) }, color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        row.selectedColor?.let { Text(stringResource(R.string.cart_color, it), color = AppColors.textSecondary) }
        row.selectedSize?.let { Text(stringResource(R.string.cart_size, it), color = AppColors.textSecondary) }
        // The minimal price wins when present. For example, with minimal null and regular 99, the
        // regular price is formatted.
        Text(formatPrice(row.prices.minimal ?: row.prices.regular), color = AppColors.textPrimary)
        if (row.isOutOfStock) Text(stringResource(R.string.cart_out_of_stock), color = AppColors.redF60D45)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both the local state and the map are written, since the map is read back only when
            // the line is first remembered.
            TextButton(onClick = { quantityOpen.value = !quantityOpen.value; itemStates[key] = quantityOpen.value }) {
                // Shows the quantity picked on the row, falling back to the cart item's own
                // quantity.
                Text(stringResource(R.string.cart_quantity, row.selectedQuantity ?: row.item.quantity), color = AppColors.textPrimary)
            }
            TextButton(onClick = { onWishListClick(product) }) {
                // isInWishList is asked again on each recomposition, so the label changes only
                // when something makes this line recompose.
                Text(stringResource(if (isInWishList(product)) R.string.cart_in_wishlist else R.string.cart_move_to_wishlist), color = AppColors.textPrimary)
            }
            // Passes the row's CartProduct rather than the Product, so the delete lambda receives
            // the cart entry.
            TextButton(onClick = { onDelete(row.item) }) { Text(stringResource(R.string.cart_remove), color = AppColors.textPrimary) }
        }
        if (quantityOpen.value) {
            // Quantities 1 to 5 are offered whatever the current quantity. A pick closes the
            // choice, stores false and hands onQuantityChange a copy of the cart item; tapping 2
            // on a line of 1 gives a copy with quantity 2.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                (1..5).forEach { quantity ->
                    TextButton(onClick = { quantityOpen.value = false; itemStates[key] = false; row.onQuantityChange(row.item.copy(quantity = quantity)) }) {
                        Text(quantity.toString(), color = AppColors.textPrimary)
                    }
                }
            }
        }
    }
}

/** The discount code row: the code applied with its removal, or the way to type one; a guest's way to sign in. */
@Composable
internal fun CartDiscountCodeRow(row: DiscountCode) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        val code = row.appliedDiscountCoupon
        // With a coupon applied, its code and a removal button replace the enter-code button, so
        // only one of the two is drawn.
        if (code != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.cart_discount_code_label, code), Modifier.weight(1f), color = AppColors.textPrimary)
                TextButton(onClick = row.onDiscountCouponDeleteClickListener) { Text(stringResource(R.string.cart_discount_code_remove), color = AppColors.textPrimary) }
            }
        } else {
            TextButton(onClick = row.onTypeCodeListener) { Text(stringResource(R.string.cart_discount_code_enter), color = AppColors.textPrimary) }
        }
        // The sign-in button is drawn whenever the row carries a login listener, below either
        // branch above.
        row.onLoginListener?.let { TextButton(onClick = it) { Text(stringResource(R.string.cart_discount_code_login), color = AppColors.textPrimary) } }
    }
}

@Composable
fun CartSummaryContent(onContinueClick: () -> Unit) {
    // The button fills the width, and its click goes straight to onContinueClick.
    PrimaryButton(stringResource(R.string.cart_continue), onContinueClick, Modifier.fillMaxWidth().padding(16.dp))
}
