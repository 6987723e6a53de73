/*
 * Defines the single value that describes everything the product card screen shows: loading and
 * guest flags, product data, carousels, store stocks, wishlist, loyalty and cart details. Because
 * it is a data class, it gets structural equality and copy(). A change to one field is made by
 * copying the whole state with that field replaced, and two states with equal fields compare
 * equal.
 */
package app.navigation

import com.renneno.ecommerce.data.api.models.PageContainer
import app.ui.productdetails.ModelDimensionsUiModel
import app.ui.model.ProductBadgesUiModel

/**
 * Every parameter up to loyaltyBanner has no default and must be passed. The final twelve, from
 * isError through quantityInCart, default to false, null or zero, so callers may leave them out.
 * endedVideos is a Set, so each slug appears at most once. The list fields have no default, so an
 * empty list must be passed explicitly.
 */
data class ProductCardUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val isLocationGranted: Boolean,
    val isLocationEnabled: Boolean,
    val productName: String,
    val prices: PricesUiModel?,
    val media: List<MediaItemUiModel>,
    val currentColorName: String?,
    val colors: List<ColorUiModel>,
    val modelDimensions: ModelDimensionsUiModel?,
    val sizes: List<ProductSizeUiModel>,
    val descriptionAdditional: String?,
    val recommendedCategory: String?,
    val ralbeLio: RalbeLioUiModel?,
    val technologies: List<TechnologyUiModel>,
    val primaryCarousel: CarouselUiModel?,
    val secondaryCarousel: CarouselUiModel?,
    val recentlyViewedCarousel: CarouselUiModel?,
    val frequentlyBoughtTogetherCarousel: CarouselUiModel?,
    val collectionCarousel: CarouselUiModel?,
    val badges: ProductBadgesUiModel?,
    val galleryButtonText: Int?,
    val isOutOfStock: Boolean,
    val isFuel: Boolean,
    val deliveryDelayLabel: String?,
    val isHelpChatVisible: Boolean,
    val isRmaSeparated: Boolean,
    val storesStocks: List<ProductStoreUiModel>,
    val endedVideos: Set<Slug>,
    val isOnWishlist: Boolean,
    val loyaltyPoints: Int?,
    val miniBanner: PageContainer?,
    val isStoreStockEnabled: Boolean,
    val isStoreStockV2Enabled: Boolean,
    val personalization: PersonalizationUiModel?,
    val easterEgg: ProductCardEasterEggUiModel?,
    val possiblePrice: ProductPossiblePriceUiModel?,
    val cartItemCount: Int,
    val foundationBundle: CarouselUiModel?,
    val sizeNotice: String?,
    val loyaltyBanner: TierEvent?,
    // The other version's loader's fields (product/card/LoadDataCoroutine, which nothing calls).
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val composition: String? = null,
    val bundleCarousel: CarouselUiModel? = null,
    val bundleTitleRes: Int? = null,
    val isNew: Boolean = false,
    val selectedSize: String? = null,
    val sizeError: String? = null,
    val addToCartError: String? = null,
    val isStoreAvailabilityVisible: Boolean = false,
    val possiblePriceDetails: ProductPossiblePriceUiModel? = null,
    val quantityInCart: Int = 0,
)
