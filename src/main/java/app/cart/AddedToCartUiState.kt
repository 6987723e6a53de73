/*
 * Immutable state for the added-to-cart view: its product, a loading flag, carousel products and
 * optional carousel analytics metadata.
 */
package app.cart

import app.analytics4.CarouselBundleMetadata
import com.renneno.ecommerce.data.api.models.Product

data class AddedToCartUiState(
    val product: Product,
    val isLoading: Boolean,
    val carousel: List<Product>,
    val carouselAnalyticsMetadata: CarouselBundleMetadata?
)
