/*
 * Holds one immutable carousel state: loading and show-all flags, a string-resource title, the
 * products and optional analytics metadata.
 */
package app.product.carousel

import androidx.annotation.StringRes
import app.analytics4.CarouselBundleMetadata
import com.renneno.ecommerce.data.api.models.Product

data class ProductCarouselUiState(
    val isLoading: Boolean,
    val isShowAllButton: Boolean,
    @StringRes val title: Int,
    val products: List<Product>,
    val carouselBundleAnalyticsMetadata: CarouselBundleMetadata?
)
