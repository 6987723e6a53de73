/*
 * Builds the product card screen state from one fetched product and its related data. Fetching the
 * product comes first, because every other request needs it. Eleven requests for carousels,
 * bundles, banners, prices and delivery information are then started at once, and their results
 * are awaited as they are needed. Everything is then written to the view model's UI state in one
 * update. Afterwards the view model records the visit, logs analytics, and stores the delivery
 * delay and outfit flag for later use.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.enums.StockStatus
import app.navigation.CarouselUiModel
import app.navigation.ColorUiModel
import app.navigation.PricesUiModel
import app.navigation.ProductSizeUiModel
import app.navigation.RalbeLioUiModel
import app.navigation.TechnologyUiModel
import app.navigation.MediaItemUiModel
import app.core.RegionConfig
import html.parseHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.ui.productdetails.ModelDimensionsUiModel
import pl.com.renneno.ecommerce.R
import app.analytics3.PriceFormatter
import badges.createProductBadges
import discounts.discountPercent
import com.renneno.ecommerce.data.api.models.FilterOption

/**
 * Holds no state of its own; it reads from and writes to the passed view model only. A new
 * instance can be invoked each time the card loads or refreshes.
 */
private class LoadDataCoroutine(
    private val viewModel: ProductCardViewModel
) {
    /**
     * The async children run in the caller's scope, so they only run concurrently if the caller's
     * dispatcher allows it. If any awaited deferred fails, await rethrows the error here, and
     * neither the state update nor the steps after it run.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val product = viewModel.fetchProduct()
        // Category ids are wrapped as FilterOption values, for example id 42 becomes "42". They
        // are used only by the foundation bundle request, and a product without categories passes
        // an empty list.
        val categories = product.categories?.map { FilterOption(valueString = "${it.id}") } ?: emptyList()
        val personalizationAsync = coroutineScope.async { viewModel.personalizationAsync(product) }
        val deliveryDelayAsync = coroutineScope.async { viewModel.deliveryDelayAsync(product) }
        val secondaryCarouselAsync = coroutineScope.async { viewModel.secondaryCarouselAsync(product) }
        val recentlyViewedAsync = coroutineScope.async { viewModel.recentlyViewedAsync(product) }
        val frequentlyBoughtTogetherAsync = coroutineScope.async {
            viewModel.frequentlyBoughtTogetherAsync(product)
        }
        val collectionCarouselAsync = coroutineScope.async { viewModel.getCollectionProductsCarousel(product) }
        val possiblePriceAsync = coroutineScope.async { viewModel.possiblePriceAsync(product) }
        val miniBannerAsync = coroutineScope.async { viewModel.miniBannerAsync(product) }
        val loyaltyBannerAsync = coroutineScope.async { viewModel.loyaltyBannerAsync(product) }
        val foundationBundleAsync = coroutineScope.async {
            viewModel.foundationBundleAsync(product, categories)
        }
        val standardBundleAsync = coroutineScope.async { viewModel.standardBundle(product) }

        // These four results are awaited first because the bundle carousels and the title choice
        // below depend on them. The other requests keep running in the meantime.
        val foundationBundle = foundationBundleAsync.await()
        val standardBundle = standardBundleAsync.await()
        val deliveryDelay = deliveryDelayAsync.await()
        val possiblePrice = possiblePriceAsync.await()

        val foundationBundleCarousel = if (foundationBundle != null) {
            // Only the first two items of the foundation bundle are shown, whereas the standard
            // bundle below keeps all of its items.
            CarouselUiModel(
                R.string.product_carousel_bundle_title,
                foundationBundle.items.take(2),
                foundationBundle.productBundleName
            )
        } else {
            null
        }
        val standardBundleCarousel = if (standardBundle.items.isNotEmpty()) {
            CarouselUiModel(
                if (standardBundle.productBundleType == "customer_choice") {
                    R.string.product_carousel_bundle_customer_choice_title
                } else {
                    R.string.product_carousel_bundle_title
                },
                standardBundle.items,
                standardBundle.productBundleName
            )
        } else {
            null
        }

        val recentlyViewedCarousel = recentlyViewedAsync.await()
        val frequentlyBoughtTogetherCarousel = frequentlyBoughtTogetherAsync.await()
        val collectionCarousel = collectionCarouselAsync.await()

        // The outfit check receives the standard bundle even when it has no items, so it can
        // report an outfit while standardBundleCarousel is null.
        val hasOutfit = viewModel.outfitHelper.buildStylizedProduct(product, standardBundle) != null
        // An outfit takes the bundle section title over from the standard bundle
        val bundleTitleRes = when {
            hasOutfit -> R.string.product_get_the_outfit
            standardBundleCarousel != null -> standardBundleCarousel.title
            else -> null
        }

        // MutableStateFlow.update may run this block more than once if the state changes
        // concurrently. The awaits inside it are safe to repeat, because awaiting a completed
        // Deferred returns the same result again.
        viewModel.uiState.update { state ->
            val name = product.name ?: ""

            val discount = discountPercent(product)
            val discountPercentage = product.regularDiscountPercent
            val lowestPriceDiscountPercentage = product.omnibusDiscountPercent
            // The discount badge depends on discountPercent, but the "-x%" text uses
            // regularDiscountPercent. So a discount can be visible with no text when that field is
            // null or 0.
            val hasDiscount = discount > 0
            val isDiscountVisible = hasDiscount
            val price = if (hasDiscount) {
                PriceFormatter.minimalPrice(product)
            } else {
                PriceFormatter.regularPrice(product)
            }
            val regularPrice = PriceFormatter.regularPrice(product)
            // A missing price counts as 0f, so when both prices are missing the comparison below
            // is 0 < 0. That is false, and no lowest price is shown.
            val regularPriceValue = PriceFormatter.regularPrice(product)?.value ?: 0f
            val finalPriceValue = PriceFormatter.minimalPrice(product)?.value ?: 0f
            val lowestPriceValue = PriceFormatter.omnibusPrice(product)?.value
            // The lowest price is only shown for a product sold below its regular price
            val lowestPrice = if (finalPriceValue < regularPriceValue && lowestPriceValue != null) {
                PriceFormatter.omnibusPrice(product)
            } else {
                null
            }
            val lowestPriceDiscountText = if (
                isDiscountVisible && lowestPriceDiscountPercentage != null && lowestPriceDiscountPercentage > 0
            ) {
                "-$lowestPriceDiscountPercentage%"
            } else {
                null
            }
            val discountText = if (isDiscountVisible && discountPercentage != null && discountPercentage > 0) {
                "-$discountPercentage%"
            } else {
                null
            }
            val prices = PricesUiModel(
                price?.let { PriceFormatter.format(it) } ?: "",
                regularPrice?.takeIf { isDiscountVisible }?.let { PriceFormatter.format(it) },
                lowestPrice?.takeIf { isDiscountVisible }?.let { PriceFormatter.format(it) },
                product.priceRange?.uomPrice?.finalPrice
                    ?.takeIf { it.value != null }
                    ?.let { PriceFormatter.format(it) },
                isDiscountVisible,
                lowestPriceDiscountText,
                discountText
            )

            val videoUrl = product.enhancement?.mp4
            val imageUrls = product.mediaGallery?.mapNotNull { it.url } ?: emptyList()
            val media = buildList {
                // A non-blank video comes first and is marked with true; every gallery image
                // follows with false, and images without a URL are dropped.
                if (videoUrl != null && !videoUrl.isBlank()) {
                    add(MediaItemUiModel(videoUrl, true))
                }
                addAll(imageUrls.map { MediaItemUiModel(it, false) })
            }

            val colorName = product.colors?.firstOrNull()?.label
            val productId = product.id
            val colors = if (productId != null) {
                // The current product always comes first and is marked as selected, using its own
                // id. Variants without an id are skipped, and a product without an id gets no
                // colour list at all.
                val selectedColor = ColorUiModel(colorName.orEmpty(), true, productId)
                val otherColors = product.colorVariants?.mapNotNull { variant ->
                    variant.id?.let { ColorUiModel(variant.colors?.firstOrNull()?.label.orEmpty(), false, it) }
                } ?: emptyList()
                buildList {
                    add(selectedColor)
                    addAll(otherColors)
                }
            } else {
                emptyList()
            }

            // Variants without a first attribute label produce no size. The flag passed is true
            // unless the variant has no product, and almostSoldOut is checked first, so an almost
            // sold out variant with no product still counts as available.
            val sizes = product.variants?.mapNotNull { variant ->
                variant.attributes?.firstOrNull()?.label?.let { label ->
                    ProductSizeUiModel(
                        label,
                        when {
                            variant.almostSoldOut == true -> ProductStockStatusUiModel.ALMOST_SOLD_OUT
                            variant.product == null -> ProductStockStatusUiModel.OUT_OF_STOCK
                            else -> ProductStockStatusUiModel.IN_STOCK
                        } != ProductStockStatusUiModel.OUT_OF_STOCK, false
                    )
                }
            } ?: emptyList()

            val dimensions = product.modelDimensions
            val modelDimensions = if (dimensions != null) {
                val height = dimensions.modelHeight
                val size = dimensions.modelSize
                // Height and size must both be non-blank for the model block to show; chest and
                // waist are passed through even when they are null.
                if (size != null && !size.isBlank() && height != null && !height.isBlank()) {
                    ModelDimensionsUiModel(height, size, dimensions.modelChest, dimensions.modelWaist)
                } else {
                    null
                }
            } else {
                null
            }

            val composition = product.detailedInformation?.fabricContent?.html
            val categoryName = product.recommendedCategory?.name
            val reviewsCount = product.reviewCount
            val rating = product.averageReviewValue
            // Both values are needed to show reviews; for example, a rating of 4.5 with 12 reviews
            // gives "4.5 (12)".
            val reviews = if (reviewsCount != null && rating != null) {
                RalbeLioUiModel("$rating ($reviewsCount)")
            } else {
                null
            }

            // Items from all technology groups are merged into one list, and each HTML description
            // is converted to its text form.
            val technologies = product.detailedInformation?.technologies?.data
                ?.flatMap { it.items }
                ?.map { TechnologyUiModel(it.label, parseHtml(it.description).toString()) }
                ?: emptyList()

            val secondaryCarousel = secondaryCarouselAsync.await()
            val badges = product.createProductBadges()
            val isOutOfStock = product.stockStatus == StockStatus.OUT_OF_STOCK
            val isNew = product.isNew == true
            val deliveryDelayMessage = deliveryDelay?.label
            val isStoreAvailabilityVisible = viewModel.isStoreAvailabilityVisible(product)
            // possiblePrice is shown only when RegionConfig.isPlOrRoCurrentLanguage returns true,
            // but possiblePriceDetails below always receives the raw value.
            val possiblePriceValue = possiblePrice
                .takeIf { RegionConfig.isPlOrRoCurrentLanguage(viewModel.configManager) }

            val miniBanner = miniBannerAsync.await()
            val personalization = personalizationAsync.await()
            val sizeNotice = product.sizeNotice?.message
            val loyaltyBanner = loyaltyBannerAsync.await()

            // A successful load clears the loading, refresh and error flags. It also resets the
            // selected size, the size and add-to-cart errors, and the cart quantity, so a reload
            // starts with no size selected.
            state.copy(
                isLoading = false,
                isError = false,
                isRefreshing = false,
                productName = name,
                prices = prices,
                media = media,
                currentColorName = colorName,
                colors = colors,
                modelDimensions = modelDimensions,
                sizes = sizes,
                composition = composition,
                recommendedCategory = categoryName,
                ralbeLio = reviews,
                technologies = technologies,
                bundleCarousel = standardBundleCarousel,
                secondaryCarousel = secondaryCarousel,
                recentlyViewedCarousel = recentlyViewedCarousel,
                frequentlyBoughtTogetherCarousel = frequentlyBoughtTogetherCarousel,
                collectionCarousel = collectionCarousel,
                badges = badges,
                bundleTitleRes = bundleTitleRes,
                isOutOfStock = isOutOfStock,
                isNew = isNew,
                deliveryDelayLabel = deliveryDelayMessage,
                selectedSize = null,
                sizeError = null,
                isStoreAvailabilityVisible = isStoreAvailabilityVisible,
                possiblePrice = possiblePriceValue,
                miniBanner = miniBanner,
                personalization = personalization,
                addToCartError = null,
                possiblePriceDetails = possiblePrice,
                quantityInCart = 0,
                foundationBundle = foundationBundleCarousel,
                sizeNotice = sizeNotice,
                loyaltyBanner = loyaltyBanner,
            )
        }

        // These steps run only after the new state has been published, and they run only on a
        // successful load.
        viewModel.viewedProductStore.add(product.sku)
        viewModel.analytics.logProductView(product)
        viewModel.loadedProduct.complete(product)
        // The delivery delay and the outfit flag are kept on the view model for code that runs
        // after this load.
        viewModel.deliveryDelay = deliveryDelay
        viewModel.hasInfluencerStylization = hasOutfit
        // The easter egg is loaded only while isEasterEggLoaded is false, so repeated loads do not
        // trigger it again.
        if (!viewModel.isEasterEggLoaded) {
            viewModel.loadEasterEgg()
        }
    }
}
