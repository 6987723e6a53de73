/*
 * Holds the wishlist screen's state and turns taps into repository calls, analytics events and
 * posted commands. loadData fetches the wishlist, builds UI models and writes them into
 * filterState; it runs at construction, on retry and after every emission of the store's
 * wishListChanges. A separate paged list is rebuilt from the repository each time the selected
 * filter changes. Cart adds go straight through only when a product has exactly one variant;
 * otherwise a command is posted carrying the variant remembered for that SKU.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.logProductClick
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase
import app.core.RxSchedulers
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import app.coroutines2.ProductViewModel
import storage.TempValueRepository
import app.cart5.WishListStore
import app.wishlist.ActionToDrasaRio
import app.wishlist.WishlistItemUiModel
import app.wishlist.ActionWishListToProductCard
import kotlinx.coroutines.rx3.await
import androidx.paging.map
import app.wishlist.WishlistUiState
import app.navigation7.ActionToSurvey

@OptIn(ExperimentalCoroutinesApi::class)
class WishlistViewModel @Inject constructor(
    val productRepository: ProductRepository,
    val analytics: Analytics,
    private val getProductPricesUseCase: GetProductPricesUseCase,
    private val getCurrentSurveyIfAvailableUseCase: GetCurrentSurveyIfAvailableUseCase,
    val addSelectedProductVariantToCartUseCase: CartUseCases,
    wishlistRepository: WishListStore,
    private val tempValueRepository: TempValueRepository,
    private val accountRepository: AccountRepository,
    schedulers: RxSchedulers
) : ProductViewModel(productRepository, wishlistRepository, schedulers) {

    /**
     * Starts with no items and the ALL filter; loadData fills the items in later.
     */
    internal val filterState: MutableStateFlow<WishlistUiState> = MutableStateFlow(
        WishlistUiState(false, true, emptyList(), emptySet(), WishlistFilter.ALL, false, false, null)
    )
    val filterStateFlow: StateFlow<WishlistUiState> = filterState.asStateFlow()

    val eventChannel = Channel<Unit>()
    /**
     * receiveAsFlow delivers each sent value to only one collector, so events are neither replayed
     * nor shared between collectors.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Only selectedFilter drives paging, and distinctUntilChanged stops item or loading updates
     * from restarting it. flatMapLatest cancels the previous filter's stream on a change. Each
     * item goes through buildWishlistItems as a one-element list, so single() always gets exactly
     * one model back. cachedIn keeps loaded pages for the life of viewModelScope.
     */
    val uiState = filterStateFlow
        .map { it.selectedFilter }
        .distinctUntilChanged()
        .flatMapLatest { filter -> productRepository.getWishlistPagingData(filter).map { page -> page.map { buildWishlistItems(listOf(it)).single() } } }
        .cachedIn(viewModelScope)

    /** Whether the delete confirmation is to be shown (set by the handler's ShowConfirmationEvent). */
    val deleteConfirmation = MutableStateFlow(false)

    /**
     * Read by addProductToCart with the product's sku as key; a missing key gives null.
     */
    internal val selectedVariants: MutableMap<String, ProductVariant?> = mutableMapOf()
    /**
     * Last list built by loadData, kept alongside the copy in filterState.
     */
    internal var products: List<WishlistItemUiModel> = emptyList()

    /**
     * loadData runs here once, and observeWishlistUpdate then triggers it again on every store
     * change.
     */
    init {
        loadData()
        checkIsSurveyActive()
        observeWishlistUpdate(wishlistRepository)
        analytics.logNotVisitedCategory()
    }

    private fun checkIsSurveyActive() {
        launchInViewModelScope("check_active_survey", true) {
            // The survey command is posted only when the use case returns a non-null survey.
            getCurrentSurveyIfAvailableUseCase(null)?.let { survey ->
                postCommand(ActionToSurvey(survey, survey.id, null))
            }
        }
    }

    private fun observeWishlistUpdate(wishlistRepository: WishListStore) {
        wishlistRepository.wishListChanges.onEach { loadData() }.launchInViewModelScope()
    }

    // One entry per item id, newest first
    private fun buildWishlistItems(items: List<WishListItem>): List<WishlistItemUiModel> =
        items
            .distinctBy { it.id }
            .asReversed()
            .map { wishListItem ->
                val product = wishListItem.product
                // distinctBy keeps the first occurrence of each id before reversing, e.g. ids [a,
                // b, a, c] become [a, b, c] and then [c, b, a]. Only OUT_OF_STOCK sets the
                // unavailable flag. The regular price amount passed to getPrices may be null.
                WishlistItemUiModel(
                    wishListItem,
                    product.stockStatus == StockStatus.OUT_OF_STOCK,
                    getProductPricesUseCase.getPrices(product, product.price?.regularPrice?.amount)
                )
            }

    fun addProductToCart(product: Product, wishListItem: WishListItem?) {
        // The result is null when variants is null, empty or has more than one entry. For example,
        // three sizes give null and lead to the command branch.
        val productSize = product.variants?.takeIf { it.size == 1 }?.single()
        if (productSize != null) {
            // The job name includes the product id, so adds for different products get distinct
            // names.
            launchInViewModelScope("add_to_cart_${product.id}", false) {
                addProductToCart(product, productSize, wishListItem)
            }
        } else {
            // The variant looked up here may be null if none was stored for this sku.
            postCommand(
                ActionToDrasaRio(
                    product,
                    selectedVariants[product.sku]
                )
            )
        }
    }

    override fun retry() {
        loadData()
    }

    fun loadData() {
        launchInViewModelScope("load_wishlist", false) {
            // The call suspends until the repository's Rx call returns the wishlist.
            val items = buildWishlistItems(productRepository.observeWishList().await().items)
            products = items
            // This update runs only after the fetch succeeds, so a thrown error leaves isLoading
            // and the old items as they were. Zero items set isWishlistEmpty.
            filterState.update { it.copy(items = items, isWishlistEmpty = items.isEmpty(), isLoading = false) }
        }
    }

    fun trackProductAdded(product: Product?) {
        if (product == null) return

        // Every non-null product is logged here, including ones without an id.
        analytics.logProductRecommendationFromBundle(product.cachedDetails)

        // Without an id, the card opens by sku with productId 0, and logProductClick is skipped.
        if (product.id == null) {
            postCommand(ActionWishListToProductCard(productSku = product.sku, productId = 0))
            return
        }
        analytics.logProductClick(product)
        postCommand(ActionWishListToProductCard(productSku = null, productId = product.id!!))
    }
}
