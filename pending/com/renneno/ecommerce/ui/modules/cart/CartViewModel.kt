package com.renneno.ecommerce.ui.modules.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.cachedIn
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.cart6.ActionToProductCarousel
import cart.CartItemDivider
import app.cart6.CartPriceDetails
import app.cart6.CartState
import cart.CartViewHolder
import shop.models.CartSummary
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.CartFrame
import com.renneno.ecommerce.data.api.models.CartFrameCtaType
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.StoreConfig
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.common.utils.stringValue
import app.ui.pagecontainer.TextBannerSlimItem
import common.saveBoolean
import core.ConfigManager
import app.core.DeeplinkResolver
import app.core.EventLiveData
import app.core.RxSchedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import directions.ProductCarouselFragmentDirections
import formatting.formatPrice
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds
import links.QueryLinkNavigator
import navigation.ActionDirections
import pl.com.renneno.ecommerce.R
import app.webview.GetProductPricesUseCase
import shipping.GetSelectedShippingMethodDetailsUseCase
import app.cart5.AppPreferences
import storage.TempValueRepository
import storage.WishListRepository

private const val CART_ITEMS_COUNT_DEBOUNCE_SECONDS = 1L

@HiltViewModel
class CartViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val preferencesRepository: AppPreferences,
    private val screenRepository: ScreenRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
    private val welbeNixRepository: WelbeNixRepository,
    private val getSelectedShippingMethodDetailsUseCase: GetSelectedShippingMethodDetailsUseCase,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
    private val getCurrentSurveyIfAvailableUseCase: GetCurrentSurveyIfAvailableUseCase,
    private val getProductPricesUseCase: GetProductPricesUseCase,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val tempValueRepository: TempValueRepository,
    private val savedStateHandle: SavedStateHandle,
    private val deeplinkProcessor: DeeplinkResolver,
    configManager: ConfigManager,
    schedulers: RxSchedulers,
    wishlistRepository: WishListRepository,
) : BaseViewModel(productRepository, wishlistRepository, schedulers) {

    /**
     * This is read once at construction, so a cart id stored later does not change the student
     * message rules for this instance.
     */
    private val isPreferenceBlank = preferencesRepository.getCartId().isBlank()
    private val isConfigEnabled = configManager.isPlOrRoCurrentLanguage

    private val cartItemsCountFlow = MutableStateFlow(0)
    private val cartItemsCountState = cartItemsCountFlow.asStateFlow()
    private val hasCartItems = MutableLiveData<Boolean?>()
    private val priceSummary = MutableLiveData<CartPriceDetails?>()
    private val messageEvent = EventLiveData<CharSequence>()
    private val snackbarEvent = EventLiveData<Int>()
    private val studentMessageState = MutableStateFlow<Boolean?>(null)
    private val studentMessage = studentMessageState.asStateFlow()
    private val errorEvent = EventLiveData<Throwable>()
    private val cartItemsCountLiveData = MutableLiveData(0)
    private val cartItemsCountText =
        cartItemsCountLiveData.map { it.toString() }
    private val navigationEvent: EventLiveData<NavDirections> = EventLiveData()
    private val cartItems = MutableLiveData<List<CartViewHolder>>(listOf())
    private val checkedProducts = MutableLiveData<List<CartViewHolder.Item>>()
    private var isPersonalizationEnabled = false

    private val cartEventChannel = Channel<Unit>()
    private val cartEventsFlow = cartEventChannel.receiveAsFlow()
    private val refreshChannel = MutableSharedFlow<Unit>()

    /**
     * flatMapLatest cancels the previous recommendation load on each refresh. cachedIn keeps the
     * paging data alive across collectors within viewModelScope.
     */
    private val productsList = refreshChannel
        .flatMapLatest { getYouMayAlsoLikeProductsUseCase() }
        .onEach { updateUI() }
        .cachedIn(viewModelScope)

    var cartState = CartState(null, false, false, null, null, null, null, false, false, null)

    var storeConfig: StoreConfig? = null
    var promotionalActivity: PromotionalActivity? = null
    var cartFrame: CartFrame? = null

    init {
        // Count changes are debounced by one second and deduplicated, so a burst of cart edits
        // triggers one reload of the important amounts. onStart runs before the later onEach
        // steps, so the current count is posted and the amounts load once at start even without an
        // upstream emission.
        launchUniqueJob(
            cartRepository.cartItemCount
                .debounce(CART_ITEMS_COUNT_DEBOUNCE_SECONDS.seconds)
                .distinctUntilChanged()
                .filter { count -> count != cartItemsCountFlow.value }
                .onEach { count -> cartItemsCountFlow.value = count }
                .onStart { emit(cartItemsCountFlow.value) }
                .onEach { count -> cartItemsCountLiveData.postValue(count) }
                .onEach { updateImportantAmounts() },
        )

        launchInViewModelScope("remove_non_existent_selected_delivery_points", true) {
            removeNotExistentSelectedDeliveryPoints()
        }
        launchInViewModelScope("load_cart_start_data", false) { loadData() }

        launchInViewModelScope("check_active_survey", true) {
            checkIsSurveyActive()
        }

        collectFlow(
            productRepository.wishListCount.onEach {
                updateUI()
            },
            tag = "wishlist_count",
        )
    }

    override fun onInit() {
        // This starts the same start-data load that init launched, so it runs again each time
        // onInit is called. The emission drives the recommendation paging flow.
        launchInViewModelScope("load_cart_start_data", false) { loadData() }
        // tryEmit on a SharedFlow with no buffer only succeeds when a collector is already
        // waiting, so the refresh is lost if productsList is not being collected yet.
        refreshChannel.tryEmit(Unit)
    }

    private fun isOutOfStock(cartProduct: CartProduct): Boolean {
        return cartProduct.product.stockStatus == StockStatus.OUT_OF_STOCK
    }

    fun updateImportantAmounts() {
        launchInViewModelScope("updateImportantAmounts", true) { loadImportantAmounts() }
    }

    fun updateUI() {
        val listOfCartHolder: MutableList<CartViewHolder> = mutableListOf()
        cartState.cart?.let {
            // The personalization info row is added only when at least one item has isDelay set. A
            // null storeConfig shows 0 days.
            if (!it.items.isNullOrEmpty() && it.items.any { it.isDelay }) {
                listOfCartHolder.add(
                    CartViewHolder.Info(
                        message = stringResource(
                            R.string.cart_personalization_sfs_info,
                            storeConfig?.personalizationTimeInDays ?: 0,
                        ),
                        isExpanded = cartState.isPersonalizationInfoExpanded,
                        onToggled = ::onPersonalizationInfoToggle,
                        onRegulationsClick = ::navigateToRegulations,
                    ),
                )
            }
        }

        // The mini banner is shown only when there is no delivery delay message
        if (cartState.cart?.deliveryDelay?.isDelay == true &&
            !cartState.cart?.deliveryDelay?.description.isNullOrBlank()
        ) {
            val message = stringValue(cartState.cart?.deliveryDelay?.description.orEmpty())
            listOfCartHolder.add(
                CartViewHolder.Info(
                    message = message,
                    isExpanded = cartState.isDeliveryDelayExpanded,
                    onToggled = ::onToggleCartDelayInfo,
                    onRegulationsClick = null,
                ),
            )
        } else {
            cartState.miniBanner?.let { banner ->
                listOfCartHolder.add(
                    CartViewHolder.TextBanner(
                        TextBannerSlimItem(
                            apiModel = banner,
                            onBannerClick = ::onContainerClick,
                        ),
                    ),
                )
            }
        }

        cartFrame?.let { frame ->
            val message = frame.textHtml
            if (!message.isNullOrBlank()) {
                val cta = frame.cta
                listOfCartHolder.add(
                    CartViewHolder.Frame(
                        message = message,
                        imageUrl = frame.product?.thumbnail?.url,
                        ctaLabel = if (cta?.type == CartFrameCtaType.COPY_CODE) {
                            cta.promoCode
                        } else {
                            cta?.label
                        },
                        isPromoCopyCta = cta?.type == CartFrameCtaType.COPY_CODE,
                    ),
                )
            }
        }

        // An empty or missing cart gets a single divider instead of product rows.
        if (!cartState.cart?.items.isNullOrEmpty()) {
            listOfCartHolder.addAll(
                buildList {
                    cartState.cart?.let {
                        addAll(createProductItems(cart = it))
                    }
                },
            )
        } else {
            listOfCartHolder.add(CartItemDivider)
        }

        cartItems.postValue(listOfCartHolder)

        // The items are rebuilt here instead of being taken from the posted list, so
        // checkedProducts reflects the initial isChecked rule and not any toggles the user has
        // made.
        cartState.cart?.let { cart ->
            val products =
                createProductItems(cart)
                    .filterIsInstance<CartViewHolder.Item>()
                    .filter { it.isChecked }
                    .filter { it.isCheckBoxVisible }
            checkedProducts.postValue(products)

            val priceDetails = cart.priceDetails
            // Null discount amounts are skipped and a missing list counts as 0. For example, a
            // subtotal of 100 with discounts of 10 and 5 gives a current price of 85.
            val totalDiscountValue = priceDetails.discounts
                ?.mapNotNull { it.amount?.value }
                ?.sum() ?: 0f

            val currentPrice = priceDetails.subtotal.copy(
                value = (priceDetails.subtotal.value ?: 0f) - totalDiscountValue,
            )

            priceSummary.postValue(
                CartPriceDetails(
                    currentTotalPrice = currentPrice,
                    shippingDetails = cart.addresses.firstOrNull()?.cheapestShippingMethodAmount,
                ),
            )

            hasCartItems.postValue(!cart.items.isNullOrEmpty())

            // The out-of-stock dialog is shown at most once per cartRepository lifetime. The flag
            // is set only when at least one checked, checkbox-visible item exists, so an empty
            // selection leaves it unset and the dialog can still appear later.
            if (!cartRepository.isInitialized && products.isNotEmpty()) {
                postCommand(
                    ActionDirections(R.id.action_to_cartOutOfStockDialog),
                )
                cartRepository.isInitialized = true
            }

            if (!cart.items.isNullOrEmpty() &&
                !preferencesRepository.sharedPreferences.getBoolean("is_student_message_dismissed", false)
            ) {
                // Once a value is set, the student message decision is kept across later updateUI
                // calls. Only an empty cart, a dismissal or the persisted dismissed flag resets it
                // to null.
                if (studentMessageState.value == null) {
                    studentMessageState.update {
                        when {
                            // A blank stored cart id together with student applications enabled
                            // shows the message (true). A non-blank id with a promotional activity
                            // yields false. Every other combination leaves it null.
                            isPreferenceBlank && storeConfig?.studentApplicationsEnabled == true ->
                                true

                            !isPreferenceBlank && promotionalActivity != null -> false
                            else -> null
                        }
                    }
                }
            } else {
                studentMessageState.update { null }
            }
        }
    }

    fun createProductItems(cart: CartSummary): List<CartViewHolder> {
        // The sort is stable, so in-stock items keep their relative order and move ahead of
        // out-of-stock ones. That makes index 0 the first in-stock item when any exists.
        val cartItems = cart.items.sortedBy { isOutOfStock(it) }

        return cartItems.mapIndexed { index, cartProduct ->

            val product = cartProduct.product
            val quantity = cartProduct.quantity
            val price = cartProduct.priceInclTax
            // The personalization product is matched by SKU against the store config. While
            // storeConfig is null, no item is treated as personalization, and such holders never
            // take part in the checked-item logic.
            return@mapIndexed if (cartProduct.product.sku == storeConfig?.personalizationProduct?.sku) {
                CartViewHolder.PersonalizationItem(
                    formattedPrice = formatPrice(
                        getProductPricesUseCase.getPrices(
                            product = product,
                            priceInclTax = price,
                        ).regular,
                    ),
                    quantity = quantity,
                )
            } else {

                val name =
                    cartProduct.customizableOptions?.firstOrNull {
                        it.code == ProductPersonalizationOptionKind.NAME
                    }
                        ?.values?.firstOrNull()?.value

                val number =
                    cartProduct.customizableOptions?.firstOrNull {
                        it.code == ProductPersonalizationOptionKind.NUMBER
                    }
                        ?.values?.firstOrNull()?.value

                CartViewHolder.Item(
                    id = cartProduct.id,
                    cartProduct = cartProduct,
                    prices = getProductPricesUseCase.getPrices(
                        product = product,
                        priceInclTax = price,
                    ),
                    isOutOfStock = isOutOfStock(cartProduct),
                    isSoldOut = product.variants.orEmpty()
                        .find {
                            // The matching variant is found by comparing only the first
                            // attribute's valueIndex with the first configurable option's valueId.
                            // If no variant matches, isSoldOut is false.
                            it.attributes?.firstOrNull()?.valueIndex ==
                                    cartProduct.configurableOptions?.firstOrNull()?.valueId
                        }?.product?.stockStatus == StockStatus.OUT_OF_STOCK,
                    variantColorName = product.colors?.firstOrNull()?.label,
                    size = cartProduct.configurableOptions?.firstOrNull()?.valueLabel,
                    quantity = quantity,

                    isChecked = index == 0 && !tempValueRepository.isTempStockEnabled && !isOutOfStock(cartProduct) && !cartProduct.isGift,
                    isCheckBoxVisible = !cartProduct.isGift,
                    personalizationName = name,
                    personalizationNumber = number,
                    onToggled = ::toggleCartItem,
                    onTitleClick = ::navigateToProduct,
                    onQuantityChanged = ::changeProductQuantityInCart,
                    onSizeChange = ::navigateToChangeProductSize,
                    onMoveToWishlistClick = ::moveProductToWishlist,
                    onMoreLikeThisClick = ::navigateToSimilarProducts,
                    onDeleteClick = ::deleteProductFromCart,
                    onAnimationPlayed = ::markAnimationAsPlayed,
                )
            }
        }.sortedBy { it.itemViewType }
    }

    fun onProductSelected(product: Product?) {
        if (product == null) return
        val productBundleMetadata = product.productBundleMetadata
        with(analytics) {
            logProductRecommendationFromBundle(productBundleMetadata)
            if (product.frameType == null) {
                postCommand(
                    ProductCarouselFragmentDirections.actionToProductsDetails(sku = product.sku),
                )
            } else {
                logQuarticOnProductView(product)
                postCommand(
                    ProductCarouselFragmentDirections.actionToProductsDetails(productId = product.id!!),
                )
            }
        }
    }

    fun navigateToSimilarProducts(cartProduct: CartProduct) {
        // A null category path produces the literal text "categoryId=null".
        postCommand(ActionToProductCarousel("categoryId=${cartProduct.product.categoryPath?.id}"))
    }

    fun dismissStudentMessage() {
        studentMessageState.update { null }
        // The dismissal is persisted, so updateUI keeps the message hidden on later loads as well.
        preferencesRepository.sharedPreferences.saveBoolean("is_student_message_dismissed", true)
    }

    fun removeCheckedProductsFromCart() {

        // Despite the name, this takes every non-gift item in the cart, not the toggled ones.
        // Nothing is launched when the result is empty.
        val checkedProducts = cartState.cart?.items
            ?.filter { !it.isGift }
            .orEmpty()

        if (checkedProducts.isNotEmpty()) {
            launchInViewModelScope("remove_checked", false) {
                removeCheckedProductsFromCart(checkedProducts)
            }
        }
    }

    fun removeSoldOutProductsFromCart() {
        // When the cart is loaded, the removal job is launched even if no item is out of stock,
        // because an empty list is still passed on.
        cartState
            .cart
            ?.items
            ?.filter {
                isOutOfStock(it)
            }
            ?.let { soldOutProducts ->
                launchInViewModelScope("remove_sold_out", false) {
                    removeSoldOutProductsFromCart(soldOutProducts)
                }
            }
    }

    companion object {
        /**
         * Shipping and the bonus discount are subtracted from the grand total. For example, a
         * grand total of 120 with shipping 15 and a bonus discount of 5 gives 100. Each missing
         * value counts as 0.
         */
        fun calculateTotalPrice(viewModel: CartViewModel, cart: CartSummary): Price {
            val currentPrice = cart.priceDetails.grandTotal
            val itemsValueWithoutBonusDiscount = (currentPrice.value ?: 0f)
            val bonusDiscountValue = (cart.priceDetails.bonusDiscount.value ?: 0f)
            val currentPriceAmountValue =
                (viewModel.getSelectedShippingMethodDetailsUseCase.findSelectedShippingMethod(cart)?.amount?.value ?: 0f)
            val newAmountValue = itemsValueWithoutBonusDiscount - currentPriceAmountValue -
                    bonusDiscountValue
            val newPrice = currentPrice.copy(value = newAmountValue)
            return newPrice
        }
    }
}
