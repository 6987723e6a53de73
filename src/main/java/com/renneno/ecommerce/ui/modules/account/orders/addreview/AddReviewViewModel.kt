/*
 * Drives a review screen that works through a queue of product SKUs taken from the navigation
 * arguments, showing the product at the queue index. On creation it records the queue length and
 * then loads that one product through the product repository. Loading progress and the loaded
 * product are published through a single MutableStateFlow. Submitting, adding to cart and screen
 * events are handed to helper action objects that receive this view model. loadNextProduct either
 * navigates to a new instance of this screen with the next index or, on the last product, may send
 * a completion event through a buffered channel.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import app.coroutines2.ProductViewModel
import app.nav.reviews.ActionAddReviewSelf
import app.nav.reviews.ActionAddReviewToDrasaRio
import app.nav.reviews.AddReviewEvent
import app.nav.reviews.AddReviewFragmentArgs
import app.nav.reviews.AddReviewUiState
import app.core.RxSchedulers
import app.cart5.WishListStore

@HiltViewModel
class AddReviewViewModel @Inject constructor(
    internal val productRepository: ProductRepository,
    internal val accountRepository: AccountRepository,
    internal val addSelectedProductVariantToCartUseCase: CartUseCases,
    getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    savedStateHandle: SavedStateHandle,
    wishListRepository: WishListStore,
    schedulers: RxSchedulers,
) : ProductViewModel(
    productRepository = productRepository,
    wishlistRepository = wishListRepository,
    schedulers = schedulers,
) {

    /**
     * Read once at construction; productSkus and queueIndex decide which product this instance
     * shows, and isAnySkipped carries skip history along the queue.
     */
    internal val navArgs: AddReviewFragmentArgs = AddReviewFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Every update copies the current value and emits it with tryEmit, which on a MutableStateFlow
     * always succeeds, so no update suspends.
     */
    private val stateFlow = MutableStateFlow(
        AddReviewUiState(
            product = null,
            variantSku = null,
            productNumber = 0,
            productMaxNumber = 0,
            isLoading = false,
            isEmpty = null,
            productName = "",
            productImageUrl = null,
            reviewStars = 0,
            reviewContent = "",
            reviewNickname = "",
        )
    )
    /**
     * uiState and state both return this same MutableStateFlow object.
     */
    val uiState = stateFlow
    val state get() = stateFlow

    /**
     * Cleared when a load starts and again when the product arrives; selectProduct sets it to the
     * chosen product's sku, or to null for a null product.
     */
    var selectedSku: String? = null

    /**
     * A buffered channel: the completion event waits for a collector if none is active.
     */
    private val eventChannel = Channel<Unit>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Each recommended product is wrapped unselected and without a variant; cachedIn keeps the
     * paged data for the view model's lifetime, so collectors share one load.
     */
    val recommendedProducts = getYouMayAlsoLikeProductsUseCase
        .getYouMayAlsoLikeFlow(emptyList())
        .map { list ->
            list.map {
                ItemHolder.Product(
                    item = it,
                    variantSku = null,
                    isSelected = false,
                )
            }
        }
        .cachedIn(viewModelScope)

    init {
        // A second launch under the same tag is ignored while the first load still runs.
        launchInViewModelScope("loadData") {
            // Set before loading so loadNextProduct can detect the last product; for example three
            // SKUs give productMaxNumber 3.
            stateFlow.tryEmit(
                stateFlow.value.copy(
                    productMaxNumber = navArgs.productSkus.size
                )
            )
            loadData()
        }
    }

    /**
     * When queueIndex is outside productSkus, getOrNull yields null and nothing is loaded or
     * emitted.
     */
    private suspend fun loadData() {
        val skus = navArgs.productSkus.toList()
        navArgs
            .productSkus
            .getOrNull(navArgs.queueIndex)
            ?.let { sku ->
                selectedSku = null
                // productNumber is one-based, so queueIndex 0 shows as product 1 of
                // productMaxNumber.
                stateFlow.tryEmit(
                    stateFlow.value.copy(
                        productLoading = true,
                        variantSku = null,
                        productNumber = navArgs.queueIndex + 1
                    )
                )

                // A successful fetch first publishes the product and clears the loading flag, then
                // hands off to LoadDataAction.
                trySuspending { productRepository.getProduct(sku, ProductRepository.FetchMode.DEFAULT) }.onSuccess { product ->
                    selectedSku = null
                    stateFlow.tryEmit(
                        stateFlow.value.copy(
                            product = product,
                            variantSku = null,
                            productLoading = false
                        )
                    )

                    // A null product leaves product null with loading finished and skips
                    // LoadDataAction.
                    if (product != null) {
                        loadProduct(
                            clearState = product.id != stateFlow.value.product?.id,
                            skus = skus,
                            productSku = product.sku
                        )
                    }
                }.onFailure {
                    // The loading flag is reset before the exception is handled, so the screen
                    // does not stay in its loading state after a failed fetch.
                    stateFlow.tryEmit(
                        stateFlow.value.copy(
                            productLoading = false
                        )
                    )
                    handleCoroutineException(it)
                }


            }
    }

    /**
     * Shows the loaded product for review (declared nowhere; written from loadData's call): LoadDataAction names and
     * pictures the one of [productSku], at the queue's index among [skus] (both read there from the screen's
     * arguments), and picks it for the review.
     */
    private suspend fun loadProduct(clearState: Boolean, skus: List<String?>, productSku: String) = LoadDataAction(this)()

    /** Sends the review of the product (SubmitClickedAction), then moves on. */
    suspend fun postNext(sku: String) = SubmitClickedAction(this, sku)()

    /**
     * Delegates to AddProductToCartAction, which receives this view model together with the chosen
     * product and variant.
     */
    suspend fun addProductToCart(product: Product, variant: ProductVariant) = AddProductToCartAction(this, product, variant)()

    /** Adding a product to the cart starts with its size chooser. */
    fun showSizeChooser(product: Product?, onDone: () -> Unit) {
        // A null product posts no navigation, yet onDone still runs in both cases.
        product?.let { postCommand(ActionAddReviewToDrasaRio(it)) }
        onDone()
    }

    fun selectProduct(product: Product?) {
        selectedSku = product?.sku
    }

    /**
     * Each screen event is passed to a new AddReviewEventHandler built around this view model.
     */
    fun onEvent(event: AddReviewEvent) = AddReviewEventHandler(this)(event)

    /**
     * With three SKUs, queueIndex 2 gives productNumber 3 equal to productMaxNumber 3, so this is
     * the last product; otherwise the next instance gets index + 1.
     */
    fun loadNextProduct(isSkipped: Boolean) {
        if (stateFlow.value.productNumber == stateFlow.value.productMaxNumber) {
            // The completion event is sent only when neither this product nor any earlier one in
            // the queue was skipped.
            if (!navArgs.isAnySkipped && !isSkipped) {
                eventChannel.trySend(Unit)
            }
            retry()
        } else {
            postCommand(
                ActionAddReviewSelf(
                    productSkus = navArgs.productSkus,
                    queueIndex = navArgs.queueIndex + 1,
                    isAnySkipped = navArgs.isAnySkipped || isSkipped
                )
            )
        }
    }

}
