package com.renneno.ecommerce.ui.modules.account.wardrobe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wardrobe.WardrobeProductUiModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** A wardrobe product's card: its name, the size ordered and the price; tapping it opens the product, its button adds it to the cart. */
@Composable
fun showProductCard(
    onProductClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    onRemoveClick: () -> Unit,
    product: WardrobeProductUiModel,
) {
    Column(
        Modifier.fillMaxWidth().background(AppColors.Surface).clickable(onClick = onProductClick).padding(16.dp)
    ) {
        Text(product.name, color = AppColors.Black, style = AppTextStyles.bodyMedium)
        product.size?.let { Text(stringResource(R.string.wardrobe_size, it), color = AppColors.TextSecondary, style = AppTextStyles.bodyMedium) }
        product.price?.let { Text(it, style = AppTextStyles.bodyMedium) }
        TextButton(onClick = onAddToCartClick) { Text(stringResource(R.string.order_list_add_to_cart)) }
    }
}
