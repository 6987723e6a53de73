/*
 * Shows the confirmation panel after a product is added to the cart: a thumbnail with a check
 * badge, a title, a show-cart button and, when there are related products, a grid of them.
 * AddedToCartScreen reads the view model's state and passes plain values and function references
 * to AddedToCartContent, which keeps no state of its own. Every tap in the content becomes an
 * AddedToCartEvent sent back through onEvent, so navigation and logging stay outside the
 * composables.
 */
package com.renneno.ecommerce.ui.modules.addedtocart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.TonalButton
import image.NetworkImage
import products.ProductGrid
import theme.AppColors
import theme.AppTextStyles
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import java.util.Locale

@Composable
fun AddedToCartScreen(
    viewModel: AddedToCartViewModel,
) {
    // Reading uiState.value during composition makes the screen recompose on each new state, and
    // collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // The content gets the view model's wishlist check and event handler as method references, so
    // it needs no ViewModel to render.
    AddedToCartContent(
        product = uiState.value.product,
        carousel = uiState.value.carousel,
        isLoading = uiState.value.isLoading,
        isOnWishList = viewModel::isOnWishList,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun AddedToCartContent(
    product: Product,
    carousel: List<Product>,
    isLoading: Boolean,
    isOnWishList: (Product) -> Boolean,
    onEvent: (AddedToCartEvent) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.white, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // Drag handle
        Box(
            Modifier
                .size(64.dp, 4.dp)
                .background(AppColors.grayEDEDED, RoundedCornerShape(60))
        )
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks the check icon over the thumbnail. The image's 4dp end and bottom
            // padding leaves room for the badge in the bottom-end corner.
            Box {
                NetworkImage(
                    product.smallImage?.url ?: product.image?.url,
                    null,
                    Modifier
                        .padding(end = 4.dp, bottom = 4.dp)
                        .border(1.dp, AppColors.grayA9A9A9, RectangleShape)
                        .padding(vertical = 2.dp)
                        .size(50.dp, 64.dp)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_check_2),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(AppColors.green01873C, CircleShape)
                        .size(16.dp)
                        .padding(4.dp),
                    tint = AppColors.white,
                )
            }
            Spacer(Modifier.width(4.dp))
            Column {
                Text(
                    text = stringResource(R.string.product_added_to_cart_title),
                    style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold),
                    color = AppColors.black,
                    )
                Spacer(Modifier.height(4.dp))
                TonalButton(
                    text = stringResource(R.string.product_added_to_cart_show_cart).uppercase(
                        Locale.ROOT
                    ),
                    onClick = {
                        onEvent(AddedToCartEvent.ShowCartClick)
                    }

                )
            }
        }
        Spacer(Modifier.height(4.dp))
        // With no related products, a 20dp gap replaces the divider and grid, and the loading
        // overlay is never shown.
        if (carousel.isEmpty()) {
            Spacer(Modifier.height(20.dp))
        } else {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .background(AppColors.grayEDEDED),
            )
            // The navigation bar padding applies only when the grid is shown, keeping it above the
            // system bar.
            Box(Modifier.navigationBarsPadding().fillMaxWidth()) {
                ProductGrid(
                    products = carousel,
                    onItemClick = {
                        onEvent(AddedToCartEvent.CarouselItemClick(it))
                    },
                    onItemLongClick = {
                        onEvent(AddedToCartEvent.CarouselItemLongClick(it))
                    },
                    onBundleInfoClick = { item, info ->
                        onEvent(AddedToCartEvent.CarouselBundleInfoClick(item, info))
                    },
                    isOnWishlist = isOnWishList,
                    modifier = Modifier.clickable(onClick = {
                        onEvent(AddedToCartEvent.CarouselClick)
                    }),
                    headerText = stringResource(R.string.product_added_to_cart_carousel_title)
                )
                // Declared after the grid in the same Box, the fixed 298dp overlay draws on top of
                // the grid while loading.
                if (isLoading) {
                    ProgressOverlay(modifier = Modifier.height(298.dp))
                }
            }
        }
    }
}
