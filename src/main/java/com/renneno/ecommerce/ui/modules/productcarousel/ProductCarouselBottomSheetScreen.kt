package com.renneno.ecommerce.ui.modules.productcarousel

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import app.product.carousel.AddToCartClick
import app.product.carousel.ProductCarouselUiState
import com.renneno.ecommerce.data.api.models.ProductVariant
import directions.ProductCarouselFragmentDirections
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The carousel dialog while its products load (declared nowhere in the first commit): the loading text. */
@Composable
fun ProductCarouselBottomSheetScreen(viewModel: ProductCarouselBottomSheetDialogViewModel) {
    Text(stringResource(R.string.product_carousel_loading), Modifier.padding(16.dp), color = AppColors.textSecondary)
}

/**
 * The loaded carousel (declared nowhere in the first commit in this form): the page's products under its title in
 * the product grid; a tap opens the product's card, a long press asks its size to add it to the cart.
 */
@Composable
fun ProductGrid(viewModel: ProductCarouselBottomSheetDialogViewModel, page: ProductCarouselUiState, navigateTo: (NavDirections) -> Unit) {
    products.ProductGrid(
        products = page.products,
        onItemClick = { navigateTo(ProductCarouselFragmentDirections.actionToProductsDetails(sku = it.sku)) },
        onItemLongClick = { viewModel.onEvent(AddToCartClick(it)) },
        onBundleInfoClick = { _, _ -> },
        isOnWishlist = { false },
        headerText = stringResource(page.title),
    )
}

/** The size chooser's answer as the carousel reads it (declared nowhere in the first commit): the chosen variant's product id. */
class CarouselSizeChooserResult(val sizeId: Int)

@Suppress("DEPRECATION")
fun Bundle.toSizeChooserResult(): CarouselSizeChooserResult? =
    (getSerializable("size_chooser_variant") as? ProductVariant)?.product?.id?.let(::CarouselSizeChooserResult)
