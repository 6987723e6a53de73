/*
 * Lists the cart products that the view model reports as checked. The user can open similar
 * products for any row or remove the sold-out ones. CartOutOfStockScreen maps the observed
 * checkedProducts to their items and wires view model actions into the stateless
 * CartOutOfStockScreenContent. That function stacks a close button, a title and description, a
 * scrolling list of view-binding product rows and a full-width remove button. The remove action
 * hands onDismiss to removeSoldOutProducts, so closing after removal is left to the view model.
 */
package com.renneno.ecommerce.ui.modules.cart.outofstock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.util.FocusUtils
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.databinding.ItemCartProductBinding
import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import androidx.compose.foundation.lazy.LazyColumn as LazyListContent
import buttons.PrimaryButton
import formatting.formatPrice
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun CartOutOfStockScreen(
    viewModel: CartViewModel,
    onDismiss: () -> Unit,
) {
    // If the LiveData has not emitted yet or holds null, the list falls back to empty, so the
    // screen renders with no rows instead of failing.
    val checkedProducts = viewModel.checkedProducts.observeAsState().value?.map { it.item } ?: emptyList()

    CartOutOfStockScreenContent(
        checkedProducts,
        viewModel::navigateToSimilarProducts,
        onDismiss,
        { viewModel.removeSoldOutProducts(onDismiss) },
    )
}

@Composable
fun CartOutOfStockScreenContent(
    list: List<CartProduct>,
    onProductClick: (CartProduct) -> Unit,
    onDismiss: () -> Unit,
    onRemoveSoldOut: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(AppColors.white),
    ) {

        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(8.dp)
                .size(48.dp),
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }

        Text(
            text = stringResource(id = R.string.cart_out_of_stock_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppColors.black,
            style = AppTextStyles.title16.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(id = R.string.cart_out_of_stock_description),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppColors.textSecondary,
            style = AppTextStyles.body14,
        )

        // weight(1f) gives the list all the height left after the header and the button block.
        // This keeps the remove button at the bottom even when the list is long.
        LazyListContent(modifier = Modifier.weight(1f)) {
            // Each row inflates an ItemCartProductBinding through AndroidViewBinding. Its update
            // block runs again on recomposition and rebinds the image, name, price and click
            // listener.
            items(list) { product ->
                AndroidViewBinding(ItemCartProductBinding::inflate) {
                    // Prefers the small image URL and falls back to the full image. If both are
                    // null, a null URL is passed to loadImage.
                    FocusUtils.loadImage(itemCartProductImage, product.product.smallImage?.url ?: product.product.image?.url, true)
                    itemCartProductName.text = product.product.name
                    itemCartProductPrice.text = formatPrice(product.priceInclTax)
                    root.setOnClickListener { onProductClick(product) }
                }
            }
        }

        Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
            // The label is uppercased at runtime with Kotlin's locale-invariant uppercase(), not
            // stored uppercase in the string resource.
            PrimaryButton(
                stringResource(id = R.string.cart_out_of_stock_remove_sold).uppercase(),
                onRemoveSoldOut,
                Modifier.fillMaxWidth(),
            )
        }
    }
}
