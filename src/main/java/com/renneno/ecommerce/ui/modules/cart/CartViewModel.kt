/*
 * Holds the cart screen's state and turns it into rows for the list. loadData fetches the store
 * config and then the cart, stores the cart in cartState and calls updateUI. updateUI rebuilds
 * every row (info banners, frame, product lines, discount code row or empty placeholder) and posts
 * it, together with the checked lines, the price summary and whether the cart has items. Each
 * row's callbacks are references to this view model's handlers, which call the repositories and
 * then reload or rebuild. The repository's item count is debounced into a StateFlow and a
 * LiveData, and each accepted count reloads the important amounts. Navigation goes through
 * postCommand, and external URIs go through a buffered channel.
 */
package com.renneno.ecommerce.ui.modules.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.cachedIn
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.cart6.ActionToProductCarousel
import app.cart6.ActionToCartRemoveDialog
import app.cart6.DiscountCode
import app.cart6.ActionToLoginSuggestDialog
import app.navigation7.ActionGlobalToLogin
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.ui.modules.account.taltenix.LoginSuggestType
import app.cart6.EmptyCartItem
import app.cart6.CartPriceDetails
import app.cart6.CartState
import app.cart6.CartItem
import app.cart6.Frame
import app.cart6.Info
import app.cart6.Item
import app.cart6.PersonalizationItem
import app.cart6.TextBanner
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
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.common.utils.stringValue
import app.ui.pagecontainer.TextBannerSlimItem
import extensions.saveBoolean
import app.core.RegionConfig as ConfigManager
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
import navigation.QueryLinkNavigator
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import shipping.GetSelectedShippingMethodDetailsUseCase
import app.cart5.AppPreferences
import storage.TempValueRepository
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.PageContainer
import app.navigation7.ActionGlobalToProductCard
import app.navigation7.ActionGlobalToTerms
import app.navigation7.ActionGlobalToWishList
import app.navigation7.ActionToSurvey
import app.cart5.WishListStore as WishListRepository

/**
 * Counts that arrive less than one second apart collapse into the last one before the count
 * pipeline in init sees them.
 */
private const val CART_ITEMS_COUNT_DEBOUNCE_SECONDS = 1L

/** A line the shop adds for free (a gift) costs nothing; the user can neither check nor remove it. */
private val CartProduct.isGift: Boolean get() = priceInclTax?.value == 0f

/**
 * Hilt supplies every dependency; configManager and schedulers are plain constructor parameters,
 * so only initialisers can use them.
 */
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
    private val getCurrentSurveyIfAvailableUseCase: GetCurrentSurveyIfAvailableUseCase,
    private val getProductPricesUseCase: GetProductPricesUseCase,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val tempValueRepository: TempValueRepository,
    val savedStateHandle: SavedStateHandle,
    private val deeplinkProcessor: DeeplinkResolver,
    configManager: ConfigManager,
    schedulers: RxSchedulers,
    private val wishlistRepository: WishListRepository,
) : BaseViewModel() {

    /**
     * Evaluated once at construction, so a cart id saved later does not change it while this view
     * model lives; the student message rule in updateUI reads it.
     */
    private val isPreferenceBlank = preferencesRepository.getCartId().isBlank()
    /**
     * Evaluated once at construction from the region configuration.
     */
    private val isConfigEnabled = ConfigManager.isPlOrRoCurrentLanguage(configManager)

    /**
     * The last count accepted from the repository, starting at 0; the filter in init compares new
     * counts against it so only a real change passes.
     */
    private val cartItemsCountFlow = MutableStateFlow(0)
    private val cartItemsCountState = cartItemsCountFlow.asStateFlow()
    /**
     * Stays null until updateUI runs with a loaded cart.
     */
    private val hasCartItems = MutableLiveData<Boolean?>()
    private val priceSummary = MutableLiveData<CartPriceDetails?>()
    val messageEvent = EventLiveData<CharSequence>()
    val snackbarEvent = EventLiveData<Int>()
    /**
     * Three states: null means undecided or hidden, true means show, false means decided not to
     * show. updateUI only writes it while it is null, so the first decision sticks until something
     * resets it to null.
     */
    private val studentMessageState = MutableStateFlow<Boolean?>(null)
    private val studentMessage = studentMessageState.asStateFlow()
    val errorEvent = EventLiveData<Throwable>()
    /**
     * Starts at 0 and is posted from the count pipeline; cartItemsCountText maps each value to its
     * decimal text.
     */
    private val cartItemsCountLiveData = MutableLiveData(0)
    private val cartItemsCountText =
        cartItemsCountLiveData.map { it.toString() }
    private val navigationEvent: EventLiveData<NavDirections> = EventLiveData()
    private val cartItems = MutableLiveData<List<CartItem>>(listOf())
    val checkedProducts = MutableLiveData<List<Item>>()
    private var isPersonalizationEnabled = false

    private val cartEventChannel = Channel<Unit>()
    private val cartEventsFlow = cartEventChannel.receiveAsFlow()
    /**
     * With replay 1 only the latest refresh is kept, and tryEmit succeeds even before anything
     * collects.
     */
    private val refreshChannel = MutableSharedFlow<Unit>(replay = 1)

    /**
     * flatMapLatest cancels the previous recommendation query on each refresh; each new page
     * rebuilds the rows, and cachedIn shares the paging data within viewModelScope.
     */
    private val productsList = refreshChannel
        .flatMapLatest { getYouMayAlsoLikeProductsUseCase() }
        .onEach { updateUI() }
        .cachedIn(viewModelScope)

    /**
     * Replaced as a whole through copy. The handlers that change it call updateUI or loadData
     * afterwards so the rows follow.
     */
    var cartState = CartState(null, false, false, null, miniBanner = null, joinAppScreen = null, importantAmounts = null, hasMergeableCoupons = false, isNextCouponAvailable = false, customer = null)

    /**
     * storeConfig is set by loadData. While it is null, no line matches the personalization SKU
     * and the personalization days fall back to 0. promotionalActivity and cartFrame are read by
     * updateUI, and null leaves out the frame row and the false branch of the student rule.
     */
    var storeConfig: StoreConfig? = null
    var promotionalActivity: PromotionalActivity? = null
    var cartFrame: CartFrame? = null

    init {
        (
            cartRepository.cartItemCountView
                .debounce(CART_ITEMS_COUNT_DEBOUNCE_SECONDS.seconds)
                .distinctUntilChanged()
                .filter { count -> count != cartItemsCountFlow.value }
                .onEach { count -> cartItemsCountFlow.value = count }
                .onStart { emit(cartItemsCountFlow.value) }
                .onEach { count -> cartItemsCountLiveData.postValue(count) }
                .onEach { updateImportantAmounts() }
        ).launchInViewModelScope()

        // The delivery-point check is launched only after loadData returns because it reads
        // cartState.cart, which loadData sets.
        launchInViewModelScope("load_cart_start_data", false) {
            loadData()
            launchInViewModelScope("remove_non_existent_selected_delivery_points", true) {
                removeNotExistentSelectedDeliveryPoints()
            }
        }

        // Runs alongside the cart load; it navigates only if a survey is available.
        launchInViewModelScope("check_active_survey", true) {
            checkIsSurveyActive()
        }

        (
            productRepository.wishListQuantityFlow.onEach {
                updateUI()
            }
        ).launchInViewModelScope("wishlist_count")
    }

    /**
     * Loads the cart again on top of the load started in init, and triggers a new recommendation
     * query.
     */
    override fun onInit() {
        launchInViewModelScope("load_cart_start_data", false) { loadData() }
        // The SharedFlow replays the latest refresh, so it reaches productsList even when it is
        // not being collected yet.
        refreshChannel.tryEmit(Unit)
    }

    /**
     * Only OUT_OF_STOCK counts as sold out; any other stock status, including a missing one,
     * counts as available.
     */
    private fun isOutOfStock(cartProduct: CartProduct): Boolean {
        return cartProduct.product.stockStatus == StockStatus.OUT_OF_STOCK
    }

    /**
     * Runs in a coroutine; it does nothing when no cart has been loaded.
     */
    fun updateImportantAmounts() {
        launchInViewModelScope("updateImportantAmounts", true) { loadImportantAmounts() }
    }

    /**
     * Reads cartState, storeConfig and cartFrame and rebuilds the full row list from scratch on
     * each call. It uses postValue throughout, so it can run off the main thread; several posts
     * made before the main thread runs leave only the last value.
     */
    fun updateUI() {
        val listOfCartHolder: MutableList<CartItem> = mutableListOf()
        cartState.cart?.let {
            // The personalization notice needs at least one delayed line; its day count is 0 when
            // the store config is not loaded yet.
            if (!it.items.isNullOrEmpty() && it.items.any { it.isDelay }) {
                listOfCartHolder.add(
                    Info(
                        message = stringResource(
                            R.string.cart_personalization_sfs_info,
                            storeConfig?.personalizationTimeInDays ?: 0,
                        ),
                        isExpanded = cartState.isPersonalizationInfoExpanded,
                        onToggle = ::onPersonalizationInfoToggle,
                        onLinkClick = ::navigateToRegulations,
                    ),
                )
            }
        }

        // The mini banner is shown only when there is no delivery delay message
        if (cartState.cart?.deliveryDelay?.isDelay == true &&
            !cartState.cart?.deliveryDelay?.description.isNullOrBlank()
        ) {
            // The condition above already rules out a null or blank description; orEmpty only
            // satisfies the nullable type.
            val message = cartState.cart?.deliveryDelay?.description.orEmpty().stringValue()
            listOfCartHolder.add(
                Info(
                    message = message,
                    isExpanded = cartState.isDeliveryDelayExpanded,
                    onToggle = ::onToggleCartDelayInfo,
                    onLinkClick = null,
                ),
            )
        } else {
            cartState.miniBanner?.let { banner ->
                listOfCartHolder.add(
                    TextBanner(
                        TextBannerSlimItem(
                            apiModel = banner,
                            onBannerClick = ::onContainerClick,
                        ),
                    ),
                )
            }
        }

        // A frame row needs non-blank HTML text. For a COPY_CODE CTA the button shows the promo
        // code, otherwise the CTA label, and both can be null when the frame has no CTA.
        cartFrame?.let { frame ->
            val message = frame.textHtml
            if (!message.isNullOrBlank()) {
                val cta = frame.cta
                listOfCartHolder.add(
                    Frame(
                        text = message,
                        image = frame.product?.thumbnail?.url,
                        ctaText = if (cta?.type == CartFrameCtaType.COPY_CODE) {
                            cta.promoCode
                        } else {
                            cta?.label
                        },
                        isCopyCodeAction = cta?.type == CartFrameCtaType.COPY_CODE,
                    ),
                )
            }
        }

        // A cart with lines gets its product rows followed by the discount code row. A cart that
        // is null or has no lines gets only the EMPTY placeholder and no discount code row.
        if (!cartState.cart?.items.isNullOrEmpty()) {
            listOfCartHolder.addAll(
                buildList {
                    cartState.cart?.let {
                        addAll(createProductItems(cart = it))
                    }
                },
            )
            cartState.cart?.let { listOfCartHolder.add(discountCodeItem(it)) }
        } else {
            listOfCartHolder.add(EmptyCartItem.EMPTY)
        }

        cartItems.postValue(listOfCartHolder)

        // createProductItems runs a second time here, so these Item objects are new instances.
        // Only a line that is both checked and has a visible checkbox is kept, which by the rules
        // in createProductItems is at most one line.
        cartState.cart?.let { cart ->
            val products =
                createProductItems(cart)
                    .filterIsInstance<Item>()
                    .filter { it.isChecked }
                    .filter { it.isCheckBoxVisible }
            checkedProducts.postValue(products)

            // Discounts without an amount are skipped. Example: subtotal 100 with discounts of 10,
            // 5 and one with no amount gives 100 − 15 = 85, in the subtotal's currency, which copy
            // keeps.
            val priceDetails = cart.prices
            val totalDiscountValue = priceDetails.discounts
                ?.mapNotNull { it.amount?.value }
                ?.sum() ?: 0f

            val currentPrice = priceDetails.subtotalIncludingTax.copy(
                value = (priceDetails.subtotalIncludingTax.value ?: 0f) - totalDiscountValue,
            )

            // The cheapest shipping comes from the first shipping address only and is null when
            // the cart has no address.
            priceSummary.postValue(
                CartPriceDetails(
                    subTotalWithDiscounts = currentPrice,
                    cheapestShipping = cart.shippingAddresses.firstOrNull()?.cheapestShippingMethodAmount,
                ),
            )

            hasCartItems.postValue(!cart.items.isNullOrEmpty())

            // The out-of-stock dialog is shown at most once per cartRepository lifetime. The flag
            // is set only when the cart holds an out-of-stock line, so a cart without one leaves it
            // unset and the dialog can still appear later.
            if (!cartRepository.isInitialized && cart.items.any { isOutOfStock(it) }) {
                postCommand(
                    ActionDirections(R.id.action_to_cartOutOfStockDialog),
                )
                cartRepository.isInitialized = true
            }

            // The student message is considered only for a cart with lines, and only until the
            // user has dismissed it (the flag that dismissStudentMessage stores).
            if (!cart.items.isNullOrEmpty() &&
                !preferencesRepository.preferences.getBoolean("is_student_message_dismissed", false)
            ) {
                if (studentMessageState.value == null) {
                    studentMessageState.update {
                        when {
                            // Example: no cart id at construction and the store allows student
                            // applications gives true. A stored cart id with a promotional
                            // activity gives false. Any other case leaves it null, so a later
                            // update can still decide.
                            isPreferenceBlank && storeConfig?.studentApplicationsEnabled == true ->
                                true

                            !isPreferenceBlank && promotionalActivity != null -> false
                            else -> null
                        }
                    }
                }
            } else {
                // An empty cart or a dismissed message resets it to null, which hides the message
                // and lets a later non-empty update decide again.
                studentMessageState.update { null }
            }
        }
    }

    /**
     * sortedBy is stable. The first sort puts in-stock lines before sold-out ones, and the final
     * sort by row type keeps that order within each type.
     */
    fun createProductItems(cart: CartSummary): List<CartItem> {
        val cartItems = cart.items.sortedBy { isOutOfStock(it) }

        return cartItems.mapIndexed { index, cartProduct ->

            val product = cartProduct.product
            val quantity = cartProduct.quantity
            val price = cartProduct.priceInclTax
            // The store's personalization service line gets its own row type showing only its
            // formatted regular price and quantity.
            return@mapIndexed if (cartProduct.product.sku == storeConfig?.personalizationProduct?.sku) {
                PersonalizationItem(
                    price = formatPrice(
                        getProductPricesUseCase.getPrices(
                            product = product,
                            priceInclTax = price,
                        ).regular,
                    ),
                    quantity = quantity,
                )
            } else {

                // name and number come from the first customizable option with the NAME or NUMBER
                // code and its first value. They are null when the line has no such option.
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

                // isChecked uses the index in the stock-sorted list. Example: lines [A sold out, B
                // in stock] sort to [B, A]; B has index 0 and is checked unless temp stock is
                // enabled or B is a gift, and A is never checked. Gifts also get no checkbox.
                Item(
                    id = cartProduct.id,
                    item = cartProduct,
                    prices = getProductPricesUseCase.getPrices(
                        product = product,
                        priceInclTax = price,
                    ),
                    isOutOfStock = isOutOfStock(cartProduct),
                    isSizeOutOfStock = product.variants.orEmpty()
                        .find {
                            // The size counts as sold out only when a variant's first attribute
                            // matches the line's first configurable option and that variant is
                            // OUT_OF_STOCK. When no variant matches, the result is false.
                            it.attributes?.firstOrNull()?.valueIndex ==
                                    cartProduct.configurableOptions?.firstOrNull()?.valueId
                        }?.product?.stockStatus == StockStatus.OUT_OF_STOCK,
                    selectedColor = product.colors?.firstOrNull()?.label,
                    selectedSize = cartProduct.configurableOptions?.firstOrNull()?.valueLabel,
                    selectedQuantity = quantity,
                    shouldShowAnimation = false,

                    isChecked = index == 0 && !tempValueRepository.isTempStockEnabled && !isOutOfStock(cartProduct) && !cartProduct.isGift,
                    isCheckBoxVisible = !cartProduct.isGift,
                    personalizationText = name,
                    personalizationNumber = number,
                    onCheckBoxClick = ::toggleCartItem,
                    onItemClick = ::navigateToProduct,
                    onQuantityChange = ::changeProductQuantityInCart,
                    onSizeChange = ::navigateToChangeProductSize,
                    onMoveToWishlist = ::moveProductToWishlist,
                    onSimilarClick = ::navigateToSimilarProducts,
                    onRemove = ::deleteProductFromCart,
                    onAnimationShown = ::markAnimationAsPlayed,
                )
            }
        }.sortedBy { it.type }
    }

    /**
     * A null product is ignored. A product without a frame type opens by SKU. A framed product is
     * also logged as a product view and opens by id, which must be non-null here because of the
     * !!.
     */
    fun onProductSelected(product: Product?) {
        if (product == null) return
        val productBundleMetadata = product.cachedDetails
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

    /**
     * The carousel is opened with a query built from the line's recommended category id.
     */
    fun navigateToSimilarProducts(cartProduct: CartProduct) {
        postCommand(ActionToProductCarousel("categoryId=${cartProduct.product.recommendedCategory?.id}"))
    }

    /**
     * The stored flag keeps updateUI from deciding to show the message again, even in a later
     * session.
     */
    fun dismissStudentMessage() {
        studentMessageState.update { null }
        preferencesRepository.preferences.saveBoolean("is_student_message_dismissed", true)
    }

    fun removeCheckedProductsFromCart() {

        // This takes the checked non-gift items. Nothing is launched when the result is empty.
        val checkedProducts = this.checkedProducts.value.orEmpty()
            .map { it.item }
            .filter { !it.isGift }

        if (checkedProducts.isNotEmpty()) {
            launchInViewModelScope("remove_checked", false) {
                removeCheckedProductsFromCart(checkedProducts)
            }
        }
    }

    /**
     * Nothing happens when no cart is loaded. A loaded cart launches the removal even when the
     * filtered list is empty.
     */
    fun removeSoldOutProductsFromCart() {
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

    // The members below are the ones the screen, its rows and dialogs call that no file declared; written from
    // their callers.

    // The screen rebuilds the rows (updateUI) on each emission; an unchanged list is not emitted again.
    val cartItemsLiveData: LiveData<List<CartItem>> = cartItems.distinctUntilChanged()
    /**
     * Posted after a product is added to the wishlist, from either the move handler or the
     * wishlist toggle.
     */
    val toWishListEvent = EventLiveData<Unit>()
    val navigateBackEvent = EventLiveData<Unit>()
    /**
     * Buffered so trySend from click handlers does not suspend and URIs wait until the screen
     * collects. With receiveAsFlow, each URI goes to only one collector.
     */
    private val navigateToUriChannel = Channel<Uri>(Channel.BUFFERED)
    val navigateToUri = navigateToUriChannel.receiveAsFlow()

    /** The student programme's message, while the rules of [updateUI] say to show it. */
    val showStudentActivityMessage = studentMessage.filter { it == true }
        .map { stringResource(R.string.cart_student_activity_message) }

    /**
     * Confirming the student message dismisses it permanently, as dismissStudentMessage does.
     */
    fun showStudentMessageConfirm() = dismissStudentMessage()

    /**
     * The store config is loaded before the cart so that updateUI can already match the
     * personalization SKU. The Rx cart call is awaited, so a failure ends this coroutine before
     * cartState changes.
     */
    private suspend fun loadData() {
        storeConfig = storeRepository.getStoreConfig()
        val cart = cartRepository.getCart().await()
        cartState = cartState.copy(cart = cart)
        updateUI()
    }

    /**
     * Without a cart there is nothing to price. A total with no value is sent as 0.
     */
    private suspend fun loadImportantAmounts() {
        val cart = cartState.cart ?: return
        val amounts = cartRepository.getImportantAmounts(calculateTotalPrice(this, cart).value ?: 0f)
        cartState = cartState.copy(importantAmounts = amounts)
        updateUI()
    }

    /** Forgets a selected pick-up point that the cart's shipping address no longer offers. */
    private fun removeNotExistentSelectedDeliveryPoints() {
        val cart = cartState.cart ?: return
        // Only the first shipping address is checked; when it has no selected shipping method, the
        // saved delivery point is cleared.
        if (cart.shippingAddresses.firstOrNull()?.selectedShippingMethod == null) {
            preferencesRepository.setPaxyDeliveryPointSap(null)
        }
    }

    private suspend fun checkIsSurveyActive() {
        getCurrentSurveyIfAvailableUseCase(null)?.let { survey ->
            postCommand(ActionToSurvey(survey, survey.id, null))
        }
    }

    /**
     * Flips the personalization notice between expanded and collapsed and rebuilds the rows, with
     * no network call.
     */
    private fun onPersonalizationInfoToggle() {
        cartState = cartState.copy(isPersonalizationInfoExpanded = !cartState.isPersonalizationInfoExpanded)
        updateUI()
    }

    /**
     * Flips the delivery delay notice between expanded and collapsed and rebuilds the rows.
     */
    private fun onToggleCartDelayInfo() {
        cartState = cartState.copy(isDeliveryDelayExpanded = !cartState.isDeliveryDelayExpanded)
        updateUI()
    }

    /**
     * Opens the general regulations.
     */
    private fun navigateToRegulations() {
        postCommand(ActionGlobalToTerms(RegulationKind.GENERAL))
    }

    /**
     * The navigator builds the banner's direction, and any URL it hands back goes to
     * navigateToUriChannel instead.
     */
    private fun onContainerClick(container: PageContainer) {
        postCommand(queryLinkNavigator.getDirection(container) { url -> navigateToUriChannel.trySend(Uri.parse(url)) })
    }

    /** Keeps the line aside for later (deferred) or takes it back into the order. */
    private fun toggleCartItem(cartProduct: CartProduct) {
        // After the repository changes the deferred status, the whole cart is reloaded, because
        // this handler keeps no local copy of the line's status.
        launchInViewModelScope("toggle_${cartProduct.id}", false) {
            cartRepository.toggleCartItemDeferredStatus(cartProduct)
            loadData()
        }
    }

    /**
     * A line whose product has no id is opened with id 0, next to its SKU.
     */
    private fun navigateToProduct(cartProduct: CartProduct) {
        postCommand(ActionGlobalToProductCard(cartProduct.product.sku, cartProduct.product.id ?: 0, null))
    }

    /**
     * The repository returns the updated cart, which replaces the stored one directly without
     * fetching the store config again.
     */
    fun changeProductQuantityInCart(cartProduct: CartProduct, quantity: Int) {
        launchInViewModelScope("quantity_${cartProduct.id}", true) {
            val cart = cartRepository.updateQuantity(cartProduct, quantity).await()
            cartState = cartState.copy(cart = cart)
            updateUI()
        }
    }

    /**
     * Sends the line's current quantity again.
     */
    private fun changeProductQuantityInCart(cartProduct: CartProduct) =
        changeProductQuantityInCart(cartProduct, cartProduct.quantity)

    /**
     * Remembers which line opened the size chooser until its answer arrives; it is not cleared
     * afterwards.
     */
    private var productChangingSize: CartProduct? = null

    private fun navigateToChangeProductSize(cartProduct: CartProduct) {
        productChangingSize = cartProduct
        postCommand(ActionDirections(R.id.action_to_product_size_chooser))
    }

    /** The older size chooser's change of a line's size: its size's option value, as the chooser's answer. */
    fun changeProductSizeInCart(cartProduct: CartProduct, variant: com.renneno.ecommerce.data.api.models.ProductVariant) {
        productChangingSize = cartProduct
        // The variant must have an attribute with the code "size", or first throws.
        onProductSizeSelected(Bundle().apply { putInt("optionValue", variant.attributes.orEmpty().first { it.code == "size" }.valueIndex) })
    }

    /** The size chooser's answer: the chosen option's value for the line that asked. */
    fun onProductSizeSelected(result: Bundle) {
        // An answer that arrives when no line opened the chooser is ignored.
        val cartProduct = productChangingSize ?: return
        launchInViewModelScope("size_${cartProduct.id}", true) {
            cartRepository.setProductSize(cartProduct, result.getInt("optionValue")).await()
            loadData()
        }
    }

    /**
     * removeItem launches its own coroutine, so the wishlist event can be posted before the line
     * has left the cart.
     */
    private fun moveProductToWishlist(cartProduct: CartProduct) {
        launchInViewModelScope("to_wishlist_${cartProduct.id}", false) {
            productRepository.addProductToWishList(cartProduct.product).await()
            removeItem(cartProduct)
            toWishListEvent.postEvent(Unit)
        }
    }

    /**
     * Routes the row's remove action through deleteItem, so sold-out lines get the confirmation
     * dialog.
     */
    private fun deleteProductFromCart(cartProduct: CartProduct) = deleteItem(cartProduct)

    /** A sold-out line is removed with the sold-out ones, after the remove dialog's confirmation; another at once. */
    fun deleteItem(cartProduct: CartProduct) =
        if (isOutOfStock(cartProduct)) postCommand(ActionToCartRemoveDialog()) else removeItem(cartProduct)

    /**
     * Removes one line, then reloads the whole cart so totals and rows come from the server.
     */
    private fun removeItem(cartProduct: CartProduct) {
        launchInViewModelScope("delete_${cartProduct.id}", false) {
            cartRepository.removeProductFromCart(cartProduct)
            loadData()
        }
    }

    /**
     * Does nothing; the rows are built with shouldShowAnimation false.
     */
    private fun markAnimationAsPlayed() = Unit

    /**
     * Removes the given lines as a new ArrayList, then reloads the cart.
     */
    private suspend fun removeCheckedProductsFromCart(products: List<CartProduct>) {
        cartRepository.removeProductsFromCart(ArrayList(products))
        loadData()
    }

    /**
     * The back event is posted before the reload, so the dialog closes while the cart refreshes.
     */
    private suspend fun removeSoldOutProductsFromCart(products: List<CartProduct>) {
        cartRepository.removeProductsFromCart(ArrayList(products))
        navigateToSource()
        loadData()
    }

    /** The out-of-stock dialog's removal: the sold-out lines leave the cart, then the dialog closes ([onDismiss]). */
    fun removeSoldOutProducts(onDismiss: () -> Unit) {
        // Nothing happens when no cart is loaded. onDismiss runs inside the coroutine after the
        // removal and before the reload.
        val soldOut = cartState.cart?.items?.filter { isOutOfStock(it) } ?: return
        launchInViewModelScope("remove_sold_out", false) {
            cartRepository.removeProductsFromCart(ArrayList(soldOut))
            onDismiss()
            loadData()
        }
    }

    /** Closes a dialog of the cart: back to the screen that opened it. */
    fun navigateToSource() = navigateBackEvent.postEvent(Unit)

    /**
     * The bundle is not read; the code's effect is taken from the reloaded cart.
     */
    fun onDiscountCodeChanged(result: Bundle) {
        launchInViewModelScope("discount_code", true) { loadData() }
    }

    fun openWishList() = postCommand(ActionGlobalToWishList())

    fun openInfo() = postCommand(ActionGlobalToTerms(RegulationKind.GENERAL))

    /**
     * Answers from the wishlist store, without loading anything.
     */
    fun isInWishList(product: Product): Boolean = wishlistRepository.containsProduct(product)

    /**
     * Acts as a toggle: a product already found in the wishlist is removed, any other product is
     * added and the wishlist event fires.
     */
    fun onWishListClick(product: Product) {
        launchInViewModelScope("wishlist_${product.id}", false) {
            val item = wishlistRepository.findItemByProductId(product.id)
            if (item != null) {
                productRepository.removeFromWishList(item).await()
            } else {
                productRepository.addProductToWishList(product).await()
                toWishListEvent.postEvent(Unit)
            }
        }
    }

    fun onProductClick(product: Product) = onProductSelected(product)

    /**
     * A COPY_CODE CTA does nothing here. Any other CTA opens its target URL when it has one.
     */
    fun onFrameCtaClicked() {
        val cta = cartFrame?.cta ?: return
        if (cta.type != CartFrameCtaType.COPY_CODE) cta.targetUrl?.let { navigateToUriChannel.trySend(Uri.parse(it)) }
    }

    /** The discount code row under the lines: the code applied, and the way to type one or to take it off. */
    private fun discountCodeItem(cart: CartSummary) = DiscountCode(
        userIsLogged = preferencesRepository.getAuthToken().isNotBlank(),
        appliedDiscountCoupon = cart.appliedCoupons?.firstOrNull()?.code,
        appliedDiscountCouponProgramLevel = null,
        // The cart summary carries no cashback coupon, so there is none to show or take off.
        appliedCashbackCoupon = null,
        appliedCashbackCouponProgramLevel = null,
        possibleDiscount = cartState.importantAmounts?.possibleDiscount,
        hasMergeableCoupons = cartState.hasMergeableCoupons,
        currency = cart.prices.grandTotal.currency,
        isNextCouponAvailable = cartState.isNextCouponAvailable,
        onTypeCodeListener = ::openDiscountCode,
        onMergeCodesListener = {},
        // Function references, not lambdas: the rows compare equal while nothing changed (the list is re-emitted only on a change).
        onLoginListener = if (preferencesRepository.getAuthToken().isBlank()) ::openLogin else null,
        onDiscountCouponDeleteClickListener = ::removeDiscountCode,
        onCashbackCouponDeleteClickListener = {},
    )

    /**
     * Opens the global login screen.
     */
    private fun openLogin() = postCommand(ActionGlobalToLogin())

    /**
     * Opens the discount code entry.
     */
    private fun openDiscountCode() = postCommand(ActionDirections(R.id.action_to_cart_discount_code))

    /**
     * Removes the applied code, then reloads so prices and the discount row update.
     */
    private fun removeDiscountCode() {
        launchInViewModelScope("remove_discount_code", true) {
            cartRepository.removeDiscountCode()
            loadData()
        }
    }

    /** Continue goes on to the checkout (its overview); a guest is first offered to sign in, with the app's benefits. */
    fun onContinueClicked() {
        // A signed-in user goes straight to the checkout overview. Only a guest reaches the
        // coroutine below.
        if (preferencesRepository.getAuthToken().isNotBlank()) return postCommand(app.navigation7.ActionGlobalToCartOverview())
        launchInViewModelScope("login_suggest", false) {
            // The benefits screen is fetched once and cached in cartState, so later taps reuse it
            // without a network call.
            val screen = cartState.joinAppScreen ?: screenRepository.getBenefitsScreen(BenefitsKind.JOIN_APP)
            cartState = cartState.copy(joinAppScreen = screen)
            postCommand(ActionToLoginSuggestDialog(screen, LoginSuggestType.CART))
        }
    }

    companion object {
        /**
         * Example: grand total 120, selected shipping 15 and bonus discount 5 give 120 − 15 − 5 =
         * 100, in the grand total's currency. Any missing value counts as 0, and the view model is
         * passed only for its shipping use case.
         */
        fun calculateTotalPrice(viewModel: CartViewModel, cart: CartSummary): Price {
            val currentPrice = cart.prices.grandTotal
            val itemsValueWithoutBonusDiscount = (currentPrice.value ?: 0f)
            val bonusDiscountValue = (cart.prices.discount?.amount?.value ?: 0f)
            val currentPriceAmountValue =
                (viewModel.getSelectedShippingMethodDetailsUseCase.findSelectedShippingMethod(cart)?.amount?.value ?: 0f)
            val newAmountValue = itemsValueWithoutBonusDiscount - currentPriceAmountValue -
                    bonusDiscountValue
            val newPrice = currentPrice.copy(value = newAmountValue)
            return newPrice
        }
    }
}
