/*
 * Draws the product card from ProductCardUiState as one scrolling column and reports taps over two
 * channels. ProductCardEvent goes to onEvent for a colour chosen by name, a size and add to cart.
 * ProductEvent goes to onUiEvent for the gallery, the heart, sharing, the info buttons, the
 * recommended category and the carousels. Nothing here changes state itself: every section is
 * drawn again when a new uiState arrives, and an absent or empty field drops its section.
 * ProductCardSheetContent is the separate bottom-sheet body, sending the cart action or closing
 * the sheet.
 */
package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.PlayerFactory
import app.navigation.ProductCardUiState
import app.navigation.ApplyEvent
import app.navigation.CarouselAddToCartClicked
import app.navigation.CarouselProductClicked
import app.navigation.FieldSelectorLambda
import com.renneno.ecommerce.ui.modules.product.card.composables.MediaGallery
import com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardCarousels
import com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardLoyaltyBanner
import app.navigation.ColorClicked
import app.navigation.DeliveryDelayClicked
import app.navigation.DeliveryTimeClicked
import app.navigation.DetailsClicked
import app.navigation.GalleryButtonClicked
import app.navigation.GalleryMediaClicked
import app.navigation.OpenEvent
import coil3.compose.AsyncImage
import app.navigation.PriledexClicked
import app.navigation.ProductEvent
import app.navigation.QuickReplyMessage
import app.navigation.ShareClicked
import app.navigation.VideoEnded
import app.navigation.WishlistClicked
import com.renneno.ecommerce.data.api.models.Product
import pl.com.renneno.ecommerce.R

/** The card's body: the product's name and price, its colours, the sizes of the chosen colour, its delivery delay, the size guide, its recommended category and add to cart, its loyalty banner and its carousels. */
@Composable
fun ProductCardContent(
    paddingValues: PaddingValues,
    uiState: ProductCardUiState,
    onEvent: (ProductCardEvent) -> Unit,
    onUiEvent: (ProductEvent) -> Unit,
    exoPlayerHelper: PlayerFactory,
    toggleProductToWishList: (Product, () -> Unit) -> Unit,
    onShowSheet: () -> Unit,
    isOnWishList: (Product) -> Boolean,
) {
    // paddingValues applies outside the scroll so the content stays clear of the surrounding bars,
    // while the 16dp sits inside the scroll and moves with the content.
    Column(
        modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The spinner is drawn above the content rather than instead of it, so the card stays
        // visible while loading.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        }
        // The product's pictures and videos (the first commit's MediaGallery): a tap opens the zoom gallery on that page,
        // an ended video is kept, the gallery's label button sends its label.
        MediaGallery(
            exoPlayer = exoPlayerHelper,
            media = uiState.media,
            endedVideos = uiState.endedVideos,
            badges = uiState.badges,
            galleryButtonLabelRes = uiState.galleryButtonText,
            // The compiled call's two flags: nothing in this version's state sets them (no scrim, the label shown).
            isWishListEnabled = false,
            isSimilarHidden = false,
            onGalleryButtonClick = { onUiEvent(GalleryButtonClicked(it)) },
            onMediaClick = { onUiEvent(GalleryMediaClicked(uiState.media.indexOf(it))) },
            onVideoEnd = { onUiEvent(VideoEnded(it.url)) },
        )
        // The product name, the wishlist heart and the share button sit in one row.
        Row {
            Text(text = uiState.productName)
            // The heart: the product on the wishlist or not.
            IconButton(onClick = { onUiEvent(WishlistClicked) }) {
                // The icon and its description follow uiState.isOnWishlist. The tap only sends
                // WishlistClicked, so the heart changes only when a new state says so.
                Icon(
                    if (uiState.isOnWishlist) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = stringResource(if (uiState.isOnWishlist) R.string.product_card_wishlist_remove else R.string.product_card_wishlist_add),
                )
            }
            IconButton(onClick = { onUiEvent(ShareClicked) }) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.product_card_share))
            }
        }
        // With no prices the price line is left out.
        uiState.prices?.let { Text(text = it.currentPrice) }
        // The colour label and chips appear only when the product has colours.
        if (uiState.colors.isNotEmpty()) {
            Text(text = stringResource(R.string.product_card_colour))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A colour carrying a productId sends ColorClicked with that id over onUiEvent;
                // one without an id sends ProductCardEvent.ColorClicked with its name instead. For
                // example, a chip with productId 42 sends ColorClicked(42).
                uiState.colors.forEach { color ->
                    FilterChip(
                        selected = color.isSelected,
                        onClick = { color.productId?.let { onUiEvent(ColorClicked(it)) } ?: onEvent(ProductCardEvent.ColorClicked(color.name)) },
                        label = { Text(text = color.name) },
                    )
                }
            }
        }
        // Sizes are matched by label. A size that isn't available is still shown, but its chip is
        // disabled and can't be tapped.
        if (uiState.sizes.isNotEmpty()) {
            Text(text = stringResource(R.string.product_card_size))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                uiState.sizes.forEach { size ->
                    FilterChip(
                        selected = size.isSelected,
                        enabled = size.isAvailable,
                        onClick = { onEvent(ProductCardEvent.SizeClicked(size.label)) },
                        label = { Text(text = size.label) },
                    )
                }
            }
        }
        // The notice under the sizes appears only when the state carries one.
        uiState.sizeNotice?.let { Text(text = it) }
        // The first size's delivery delay (the stand-in's label): a tap explains it.
        uiState.deliveryDelayLabel?.let { label ->
            TextButton(onClick = { onUiEvent(DeliveryDelayClicked) }) {
                Text(text = label)
            }
        }
        // Each of the following buttons sends one fixed event with no data, whatever the product.
        TextButton(onClick = { onUiEvent(QuickReplyMessage) }) {
            Text(text = stringResource(R.string.product_card_size_guide))
        }
        TextButton(onClick = { onUiEvent(DetailsClicked) }) {
            Text(text = stringResource(R.string.product_card_details))
        }
        TextButton(onClick = { onUiEvent(DeliveryTimeClicked) }) {
            Text(text = stringResource(R.string.product_card_delivery_time))
        }
        TextButton(onClick = { onUiEvent(PriledexClicked) }) {
            Text(text = stringResource(R.string.product_card_return_info))
        }
        // The reviews button sends GalleryButtonClicked(0), the same event type the gallery's
        // label button sends with its own label.
        TextButton(onClick = { onUiEvent(GalleryButtonClicked(0)) }) {
            Text(text = stringResource(R.string.product_card_reviews))
        }
        // The stores button sends ApplyEvent.
        TextButton(onClick = { onUiEvent(ApplyEvent) }) {
            Text(text = stringResource(R.string.product_card_stores))
        }
        // The product's recommended category: a tap opens its listing.
        uiState.recommendedCategory?.let { category ->
            TextButton(onClick = { onUiEvent(OpenEvent) }) {
                Text(text = category)
            }
        }
        // Disabled while loading or when the product is out of stock, so no add can start before
        // the data arrives. The event carries no product or size.
        Button(
            onClick = { onEvent(ProductCardEvent.AddToCartClicked) },
            enabled = !uiState.isLoading && !uiState.isOutOfStock,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.product_card_add_to_cart))
        }
        // The loyalty banner is left out when the state holds none.
        uiState.loyaltyBanner?.let { ProductCardLoyaltyBanner(it) }
        // The additional description appears only when present.
        uiState.descriptionAdditional?.let { Text(text = it) }
        // The carousels, in the order the view model loads them: a product opens its card, its cart button adds it.
        ProductCardCarousels(
            carousels = listOf(uiState.secondaryCarousel, uiState.frequentlyBoughtTogetherCarousel, uiState.collectionCarousel, uiState.recentlyViewedCarousel),
            onProductClick = { onUiEvent(CarouselProductClicked(it)) },
            onAddToCart = { onUiEvent(CarouselAddToCartClicked(it)) },
            // Each carousel's first showing sends CarouselFirstVisible by its field (FieldSelectorLambda's selectors).
            onFirstVisible = { FieldSelectorLambda(onUiEvent, uiState, listOf(3, 5, 2, 4)[it]).invoke() },
        )
    }
}

/** The card's bottom sheet: its actions, and closing it. */
@Composable
fun ProductCardSheetContent(
    onEvent: (ProductCardEvent) -> Unit,
    onClose: () -> Unit,
) {
    // This column is the sheet's body; the screen decides when the sheet is shown.
    Column(modifier = Modifier.padding(16.dp)) {
        // Going to the cart is a ProductCardEvent, so the view model handles it.
        TextButton(onClick = { onEvent(ProductCardEvent.ItemCartClicked) }) {
            Text(text = stringResource(R.string.product_card_go_to_cart))
        }
        // Closing only calls onClose; nothing is sent to onEvent.
        TextButton(onClick = onClose) {
            Text(text = stringResource(R.string.product_card_close))
        }
    }
}
