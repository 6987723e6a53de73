package com.renneno.ecommerce.ui.modules.account.orders.addreview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import app.coroutines2.ProductViewModel
import app.nav.reviews.ActionAddReviewSelf
import app.nav.reviews.AddReviewFragmentArgs
import app.nav.reviews.AddReviewUiState
import app.core.RxSchedulers
import app.cart5.WishListStore

@HiltViewModel
class AddReviewViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val accountRepository: AccountRepository,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
    getYouMayAlsoLikeProductsUseCase: ToggleProductOnWisListUseCase,
    savedStateHandle: SavedStateHandle,
    wishListRepository: WishListStore,
    schedulers: RxSchedulers,
) : ProductViewModel(
    productRepository = productRepository,
    wishListRepository = wishListRepository,
    schedulers = schedulers,
) {

    private val navArgs: AddReviewFragmentArgs = AddReviewFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val stateFlow = MutableStateFlow(
        AddReviewUiState(
            product = null,
            variantSku = null,
            productNumber = 0,
            productMaxNumber = 0,
        )
    )
    val uiState = stateFlow.asStateFlow()

    var selectedSku: String? = null

    /**
     * A rendezvous channel: trySend drops the completion event if no collector is waiting.
     */
    private val eventChannel = Channel<Unit>()
    val events = eventChannel.receiveAsFlow()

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
        // runOnce keeps the total count and first load from being repeated for this view model
        // instance.
        launchInViewModelScope("loadData", runOnce = true) {
            stateFlow.tryEmit(
                stateFlow.value.copy(
                    productMaxNumber = navArgs.productSkus.size
                )
            )
            loadData()
        }
    }

    private suspend fun loadData() {
        // Looking up the SKU at queueIndex yields nothing when the index is out of range, so
        // nothing loads and the state keeps its initial values.
        val skus = navArgs.productSkus.toList()
        navArgs
            .productSkus
            .getOrNull(navArgs.queueIndex)
            ?.let { sku ->
                selectedSku = null
                stateFlow.tryEmit(
                    stateFlow.value.copy(
                        productLoading = true,
                        variantSku = null,
                        productNumber = navArgs.queueIndex + 1
                    )
                )

                productRepository.getProduct(sku).onSuccess { product ->
                    selectedSku = null
                    stateFlow.tryEmit(
                        stateFlow.value.copy(
                            product = product,
                            variantSku = null,
                            productLoading = false
                        )
                    )

                    if (product != null) {
                        // clearState is computed after the state already holds the new product, so
                        // the two ids are always equal and it is false here.
                        loadProduct(
                            clearState = product.id != stateFlow.value.product?.id,
                            skus = skus,
                            productSku = product.sku
                        )
                    }
                }


            }
    }

    fun loadNextProduct(isSkipped: Boolean) {
        // The review queue is finished when the 1-based product number reaches the SKU count; with
        // three SKUs the last screen has number 3 and max 3.
        if (stateFlow.value.productNumber == stateFlow.value.productMaxNumber) {
            // The completion event fires only if no product in the whole queue was skipped,
            // including the current one.
            if (!navArgs.isAnySkipped && !isSkipped) {
                eventChannel.trySend(Unit)
            }
            retry()
        } else {
            // Each next product opens a fresh screen with the same SKU list and the index advanced
            // by one, carrying forward whether anything was skipped.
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
