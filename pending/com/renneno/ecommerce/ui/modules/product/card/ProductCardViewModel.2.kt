package com.renneno.ecommerce.ui.modules.product.card

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.ActionGlobalToLogin
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.EasterEgg
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.api.models.ProductPossiblePrice
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import com.renneno.ecommerce.ui.common.utils.textSourceOf
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityNavArgs
import common.CategoryNavigation
import app.util.LoyaltyLevelMapper
import config.ConfigManager
import config.RemoteConfigHelper
import app.core.RxSchedulers
import dates.formatDate
import links.QueryLinkNavigator
import pl.com.renneno.ecommerce.R
import app.navigation.ActionProductCardToProductAvailability
import app.navigation.ActionProductToProductInfluencer
import app.navigation.ActionProductToProductStores
import app.navigation.ActionToAvailabilityNotify
import productcard.ActionToAvailabilityStoreGraph
import app.navigation.ActionToProductDeliveryDelay
import app.navigation.ActionToProductDetails
import productcard.ActionToProductInfo
import app.navigation.ActionToProductInstruction
import productcard.ActionToProductMediaGallery
import app.navigation.ActionToProductPersonalization
import app.navigation.ActionToProductReturnInfo
import app.navigation.ActionToProductReviews
import app.navigation.ActionToProductSelf
import app.navigation.ActionToProductShippingInfo
import app.navigation.ActionToDrasaRio
import app.navigation.ActionToProductTechnology
import app.navigation.ActionToProductZoomGallery
import app.navigation.ActionToRegistration
import productcard.ActionToStoreAvailability
import app.navigation.CarouselUiModel
import productcard.EXTRA_POINTS_ACTIVITY_TYPES
import app.navigation.ExtraPoints
import app.navigation.GeneralPromo
import productcard.JoinLoyaltyProgram
import app.navigation.NextTier
import app.navigation.PersonalizationUiModel
import app.navigation.ProductCardUiState
import app.navigation.ProductEvent
import app.navigation.ProductPossiblePriceUiModel
import app.navigation.SegmentPromo
import storage.PreferencesRepository
import storage.WishlistRepository
import stylization.GetInfluencerStylizationUseCase
import timber.log.Timber

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive

import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.coroutineContext

class ProductCardViewModel(
    savedStateHandle: SavedStateHandle,
    wishlistRepository: WishlistRepository,
    schedulers: RxSchedulers,
    preferencesRepository: PreferencesRepository,
    private val configManager: ConfigManager,
    private val analytics: Analytics,
    private val productRepository: ProductRepository,
    private val screenRepository: ScreenRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val storeRepository: StoreRepository,
    private val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    private val easterEggRepository: EasterEggRepository,
    private val getInfluencerStylizationUseCase: GetInfluencerStylizationUseCase,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val cartRepository: CartRepository,
    private val favoriteStoresRepository: FavoriteStoresRepository,
    private val accountRepository: AccountRepository,
    private val remoteConfigHelper: RemoteConfigHelper,
) : BaseViewModel(productRepository, wishlistRepository, schedulers) {

    private val args = ProductCardFragmentArgs.fromSavedStateHandle(
        savedStateHandle = savedStateHandle,
    )
    private val productSku = args.productSku
    /**
     * A productId of 0 counts as absent, so lookup moves on to the SKU.
     */
    private val productId = args.productId.takeIf { it != 0 }
    private val productSlug = args.productSlug
    /**
     * A blank auth token marks the user as a guest. This flag decides guest state and whether the
     * loyalty profile is requested.
     */
    private val isCountryCodeBlank = preferencesRepository.authToken.isBlank()
    /**
     * The collection, frequently-bought-together and recently-viewed carousels are shown only for
     * the Polish app language. This flag also controls the RMA separation flag.
     */
    private val isPolishLocale = preferencesRepository.appLanguage == "pl"

    private val uiState = MutableStateFlow(
        ProductCardUiState(
            isLoading = false,
            isGuest = isCountryCodeBlank,
            isLocationGranted = false,
            isHelpChatVisible = configManager.preferencesRepository.appLanguage in listOf("pl", "ro", "uk", "lt", "lv"),
            isRmaSeparated = isPolishLocale,
            isOnWishlist = false,
            isStoreStockEnabled = configManager.preferencesRepository.appLanguage in listOf("pl", "ro", "sk", "lt", "lv"),
            isStoreStockV2Enabled = configManager.isFStoreAllowed()
        )
    )
    val uiStateFlow: StateFlow<ProductCardUiState> =
        uiState.asStateFlow()

    private var deliveryDelay: DeliveryDelay? = null
    private var hasInfluencerStylization = false

    init {
        loadData()
        observeCartStatus()
        refreshCartCount()
    }

    private fun loadData() {
        uiState.update { s -> s.copy(isLoading = true) }
        // Only fetchProduct and getPersonalization can fail here, since the carousel and loyalty
        // helpers handle their own errors. A failure from either one is pushed to the UI, and the
        // update that sets isLoading back to false is skipped.
        launchInViewModelScope("load_data", pushErrors = true) {
            val product = fetchProduct()
            currentProduct = product
            // listOfNotNull drops every carousel source that returned null. The order here is the
            // order the carousels appear in, and the list is empty when all four give nothing.
            val carousels = listOfNotNull(
                getSecondaryCarousel(product),
                getFrequentlyBoughtTogetherCarousel(product),
                getCollectionProductsCarousel(product),
                getRecentlyViewedCarousel(product),
            )
            val loyaltyBanner = getLoyaltyBanner(product)
            val personalization = getPersonalization(product)
            uiState.update { s ->
                s.copy(
                    isLoading = false,
                    carousels = carousels,
                    loyaltyBanner = loyaltyBanner,
                    personalization = personalization,
                )
            }
        }
    }

    private fun observeCartStatus() {
        cartRepository.cartItemCount
            .onEach { selected ->
                uiState.update { ui ->
                    ui.copy(
                        cartStatus = selected,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun refreshCartCount() {
        launchInViewModelScope(
            tag = "refresh_cart_count",
            pushErrors = true,
            block = {
                cartRepository.getCartItemCount()
            }
        )
    }

    /**
     * Lookup precedence is slug first, then a non-zero id, then SKU. Only the first identifier
     * present is used. With none of them present, the load fails with an IllegalStateException.
     */
    private suspend fun fetchProduct(): Product {
        if (productSlug != null) {
            val params = mutableMapOf<String, String>()
            params["url_key"] = productSlug
            params["mode"] = "DETAILS".lowercase()
            return productRepository.getProduct(params)
        }
        if (productId != null) {
            return productRepository.getProductById(
                productId = productId,
                fetchMode = ProductRepository.FetchMode.DETAILS
            )
        }
        if (productSku == null) {
            throw IllegalStateException("No product identifier provided")
        }
        return productRepository.getProductBySku(
            productSku = productSku,
            fetchMode = ProductRepository.FetchMode.DETAILS
        )
    }

    private suspend fun getCollectionProductsCarousel(product: Product): CarouselUiModel? {
        if (!isPolishLocale) {
            return null
        }
        return try {
            val result = productRepository.getCollectionProducts(product.sku)
            if (result != null && result.products.isNotEmpty()) {
                CarouselUiModel(R.string.product_collection_title, result.products, result.label)
            } else {
                null
            }
        } catch (e: Exception) {
            // Coroutine cancellation arrives as a CancellationException, which this catch would
            // otherwise swallow. ensureActive() rethrows when the coroutine itself was cancelled,
            // so only a cancellation raised inside the repository call gets logged and turned into
            // a missing carousel.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            null
        }
    }

    private suspend fun getFrequentlyBoughtTogetherCarousel(product: Product): CarouselUiModel? {
        if (!isPolishLocale) {
            return null
        }
        return try {
            val result = productRepository.getFrequentlyBoughtTogether(product.sku)
            if (result != null && result.products.isNotEmpty()) {
                CarouselUiModel(R.string.product_frequently_bought_together_title, result.products, result.label)
            } else {
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            null
        }
    }

    /**
     * Banners are chosen in strict priority order: product promo text, then join-program prompt,
     * then extra-points activity, then segment banner, then points to the next tier. The first one
     * that applies is returned. Null means the loyalty program is disabled or the user needs no
     * more points.
     */
    private suspend fun getLoyaltyBanner(product: Product): Any? {
        val promoMessage = product.promoMessage
        // A promo message with blank or null text is ignored, and the loyalty checks still run
        // after it.
        if (promoMessage != null) {
            val text = promoMessage.text
            if (text != null && !text.isBlank()) {
                return GeneralPromo(text, promoMessage.rule?.name)
            }
        }
        if (!configManager.isLoyaltyProgramEnabled()) {
            return null
        }
        // Guests have no loyalty profile to fetch
        val profile = if (isCountryCodeBlank) {
            null
        } else {
            try {
                loyaltyProgramRepository.getProfile()
            } catch (e: Exception) {
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Timber.e(e)
                null
            }
        }
        // A guest or a user without a loyalty card is always asked to join, even when fetching the
        // profile failed. From here on profile is non-null and has a card.
        if (isCountryCodeBlank || profile?.card == null) {
            return JoinLoyaltyProgram
        }
        val categoryIds = product.categories?.map { it.id } ?: emptyList()
        val activity = getExtraPointsActivityFromCodemate(product.sku, categoryIds)
        if (activity != null) {
            val visibility = activity.pdpVisibility
            // The end date on the visibility block overrides the activity's own end date.
            val endDate = visibility?.endDate ?: activity.endDate
            return ExtraPoints(
                endDate?.let { formatDate(it, "dd.MM.yyyy") },
                visibility?.title,
                visibility?.description
            )
        }
        val level = LoyaltyLevelMapper.fromProfile(profile)
        if (level != null) {
            val banner = try {
                loyaltyProgramRepository.getPromoBanner(level.id, product.sku, categoryIds)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Timber.e(e)
                null
            }
            if (banner != null) {
                return SegmentPromo(
                    level,
                    banner.title,
                    banner.description,
                    banner.endDate?.let { formatDate(it, "dd.MM.yyyy") }
                )
            }
        }
        // Zero or negative missing points means there is no higher tier to show, so no banner is
        // returned.
        val missingPoints = profile.levelInfo.nextLevel.missingPoints
        return if (missingPoints > 0) NextTier(missingPoints) else null
    }

    private suspend fun getRecentlyViewedCarousel(product: Product): CarouselUiModel? {
        if (!isPolishLocale) {
            return null
        }
        // runCatching also catches CancellationException. onFailure checks whether the coroutine
        // is still active, so a real cancellation propagates instead of showing as an empty
        // carousel.
        return runCatching {
            val result = productRepository.getRecentlyViewed(product.sku, 1)
            if (result.products.isNotEmpty()) {
                CarouselUiModel(R.string.product_recently_viewed_title, result.products, result.label)
            } else {
                null
            }
        }.onFailure {
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(it)
        }.getOrNull()
    }

    private suspend fun getSecondaryCarousel(product: Product): CarouselUiModel? {
        // Unlike the other carousels, this runCatching has no cancellation check, so a
        // cancellation thrown during the request comes back as a null result and the code falls
        // through to the Quarticon request.
        val result = runCatching {
            productRepository.getSecondaryProducts(product.sku, AnalyticsScreenName.PRODUCT_DETAILS)
        }.getOrNull()
        if (result != null && result.products.isNotEmpty()) {
            return CarouselUiModel(QuarticonFrameType.CROSS_CHECKED.titleRes, result.products, result.label)
        }
        // Fall back to the Quarticon frame when there are no secondary products
        return runCatching {
            val quarticonResult = productRepository.getQuarticonProducts(
                QuarticonFrameType.CROSS_CHECKED,
                product.id,
                null,
                AnalyticsScreenName.PRODUCT_DETAILS,
                product.sku
            ).second
            if (quarticonResult.products.isNotEmpty()) {
                CarouselUiModel(QuarticonFrameType.CROSS_CHECKED.titleRes, quarticonResult.products, quarticonResult.label)
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * The amount is rounded to two decimals and the decimal point is swapped for a comma, for
     * example 19.9 and "PLN" becomes "19,90 PLN".
     */
    private fun formatPrice(
        price: ProductPossiblePrice,
        textRes: Int,
        timestamp: Long
    ): ProductPossiblePriceUiModel {
        val formattedPrice =
            "${String.format(Locale.US, "%.2f", price.amount.value).replace(".", ",")} ${price.amount.currency}"
        return ProductPossiblePriceUiModel(textSourceOf(textRes, formattedPrice), timestamp, price.validUntil)
    }

    fun addProductToCart(product: Product, selectedVariant: ProductVariant, assignedGiftCards: List<*>?) {
        launchInViewModelScope("add_to_cart", pushErrors = false) {
            addSelectedProductVariantToCartUseCase(product, selectedVariant, assignedGiftCards)
        }
    }

    /**
     * Returns the first activity that awards points, has a points value and is not explicitly
     * hidden on the product page. A visibility of null counts as visible. Any request failure
     * other than cancellation gives null.
     */
    suspend fun getExtraPointsActivityFromCodemate(sku: String, categoryIds: List<Int>): PromotionalActivity? {
        return try {
            loyaltyProgramRepository.getPromotionalActivities(sku, categoryIds).firstOrNull { activity ->
                activity.type in EXTRA_POINTS_ACTIVITY_TYPES &&
                    activity.rewardType == "points" &&
                    activity.points != null &&
                    activity.pdpVisibility?.isVisible != false
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            null
        }
    }

    fun onUiEvent(event: ProductEvent) {
        when (event) {
            is ProductEvent.MediaClicked -> {
                val index = event.index
                if (hasInfluencerStylization) {
                    currentProduct?.sku?.let { sku ->
                        postCommand(ActionProductToProductInfluencer(sku))
                    }
                } else {
                    currentProduct?.let { product ->
                        postCommand(
                            ActionToProductMediaGallery(product.id ?: -1, index, product.sku, product.sku)
                        )
                    }
                }
            }
            ProductEvent.OpenEvent -> {
                currentProduct?.recommendedCategory?.let { category ->
                    postCommand(
                        CategoryNavigation.toProductList(
                            categoryName = category.name,
                            categoryId = category.id
                        )
                    )
                }
            }
            // A single-variant product is added to the cart directly unless it is flagged as fuel.
            // Every other case opens the size chooser with request code 100, and out-of-stock
            // products get it first.
            ProductEvent.AddToCartClicked -> {
                currentProduct?.let { product ->
                    if (product.stockStatus == StockStatus.OUT_OF_STOCK) {
                        showMessageRes(product, 100)
                        return
                    }

                    val variants = product.variants ?: emptyList()
                    val personalization = uiStateFlow.value.personalization
                    if (personalization != null && personalization.isSelected) {
                        showPersonalizedName(103)
                    } else if (variants.size == 1 && product.isFuel != true) {
                        addProductToCart(
                            product = product,
                            selectedVariant = variants.single(),
                            assignedGiftCards = null
                        )
                    } else {
                        showMessageRes(product, 100)
                    }
                }
            }
            ProductEvent.DeliveryDelayClicked -> {
                deliveryDelay?.let { deliveryDelay ->
                    deliveryDelay.label?.let { label ->
                        deliveryDelay.description?.let { description ->
                            postCommand(
                                ActionToProductDeliveryDelay(
                                    label,
                                    description
                                )
                            )
                        }
                    }
                }
            }
            ProductEvent.InfoClicked -> {
                if (currentProduct != null) {
                    postCommand(ActionToProductInfo())
                }
            }
            ProductEvent.CancelEvent -> {
                currentProduct?.let { product ->
                    if (configManager.isFStoreAllowed()) {
                        postCommand(ActionToStoreAvailability(product.sku))
                    } else {
                        postCommand(
                            ActionToAvailabilityStoreGraph(product)
                        )
                    }
                }
            }
            is ProductEvent.CarouselProductClicked -> {
                trackProductView(event.product)
            }
            is ProductEvent.CarouselAddToCartClicked -> {
                val product = event.product
                launchInViewModelScope(
                    tag = "onCarouselAddToCartClicked",
                    pushErrors = true,
                    block = {
                        product.variants?.singleOrNull()?.let { variant ->
                            addProductToCart(
                                product = product,
                                selectedVariant = variant,
                                assignedGiftCards = null
                            )
                        }
                    }
                )
            }
            is ProductEvent.CarouselFirstVisible -> {
                analytics.carouselFirstVisible(event.carousel.title)
            }
        }
    }

    fun loadStores(latitude: Double?, longitude: Double?) {
        // Stores are fetched only once. A non-empty list blocks later calls, even ones with new
        // coordinates.
        if (uiStateFlow.value.stores.isNotEmpty()) {
            return
        }
        launchInViewModelScope(
            tag = "onLocationResult",
            pushErrors = true,
            block = {
                currentProduct?.let { product ->
                    val stores = productRepository.getProductStores(product.sku, latitude, longitude)
                    uiState.update {
                        it.copy(
                            stores = stores
                        )
                    }
                }
            }
        )
    }

    fun showMessageRes(product: Product, requestCode: Int) {
        postCommand(ActionToDrasaRio(product, requestCode))
    }
}
