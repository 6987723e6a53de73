package com.renneno.ecommerce.ui.modules.product.card

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.ActionGlobalToLogin
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.EasterEgg
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.api.models.ProductPossiblePrice
import com.renneno.ecommerce.data.api.models.ProductVariant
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
import config.ConfigManager
import config.RemoteConfigHelper
import app.core.RxSchedulers
import links.QueryLinkNavigator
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
import app.navigation.PersonalizationUiModel
import app.navigation.ProductCardUiState
import app.navigation.ProductEvent
import app.navigation.ProductPossiblePriceUiModel
import storage.PreferencesRepository
import storage.WishlistRepository
import stylization.GetInfluencerStylizationUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import java.text.NumberFormat
import java.util.Locale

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
        observeCartStatus()
        refreshCartCount()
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
