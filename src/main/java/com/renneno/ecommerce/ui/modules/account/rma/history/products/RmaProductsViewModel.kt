/*
 * Loads one return's details as soon as it is created, caches them, and publishes the first
 * order's items as list models through uiState. Whether the return is in-store or online comes
 * from the navigation args. Screen events look items up by itemSku in the cached details, so they
 * do nothing until a load has succeeded. Loading and add-to-cart both set isLoading before their
 * work and clear it in a finally block.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.products

import app.navigation7.ActionToAddedToCart
import app.ui.rma.ActionRmaProductsToProductCard
import app.ui.rma.AddToCart
import app.ui.rma.OpenProductCard
import app.ui.rma.Retry
import app.ui.rma.RmaProductsEvent
import app.ui.rma.RmaProductsFragmentArgs
import app.ui.rma.RmaProductsUiState
import app.ui.rma.RmaProductUiModel
import kotlinx.coroutines.rx3.await as awaitListener
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.RmaDetails
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RmaProductsViewModel(
    private val rmaRepository: RmaRepository,
    private val cartRepository: CartRepository,
    private val args: RmaProductsFragmentArgs,
) : BaseViewModel() {

    /**
     * The state starts with no products and not loading, but isInStoreRma is already set from
     * args, so the screen knows the return type before any data arrives.
     */
    private val mutableUiState = MutableStateFlow(
        RmaProductsUiState(
            isLoading = false,
            products = emptyList(),
            isInStoreRma = args.isInStoreRma,
        ),
    )
    internal val uiState = mutableUiState.asStateFlow()

    /**
     * Stays null until a load succeeds, and also after a failed load, so OpenProductCard and
     * AddToCart return silently in those cases.
     */
    private var rmaDetails: RmaDetails? = null

    init {
        // Each ViewModel instance starts loading once, when it is constructed.
        loadData()
    }

    fun onEvent(event: RmaProductsEvent) {
        when (event) {
            is Retry -> {
                retry()
            }
            is OpenProductCard -> {
                val itemSku = event.itemSku ?: return
                // Only the first order is searched, and if two items share an itemSku the first
                // one wins.
                val item = rmaDetails?.orders?.firstOrNull()?.items?.firstOrNull { it.itemSku == itemSku } ?: return
                // Items without an elasticProduct are the ones mapItems marks unavailable, so they
                // cannot be opened; the card gets the elasticProduct sku rather than the item's
                // own sku.
                val elasticProduct = item.elasticProduct ?: return
                postCommand(ActionRmaProductsToProductCard(elasticProduct.sku))
            }
            is AddToCart -> {
                val itemSku = event.itemSku ?: return
                val item = rmaDetails?.orders?.firstOrNull()?.items?.firstOrNull { it.itemSku == itemSku } ?: return
                val elasticProduct = item.elasticProduct ?: return
                // The flag is set before the launch, so the progress indicator shows at once.
                mutableUiState.update { it.copy(isLoading = true) }
                launchInViewModelScope(
                    tag = "add_product_to_cart",
                    allowInterrupt = true,
                ) {
                    try {
                        // The elasticProduct sku is the parent and the item's own sku is the
                        // variant; await suspends until the Rx call finishes and rethrows any Rx
                        // error here.
                        cartRepository.addToCart(
                            parentSku = elasticProduct.sku,
                            variantSku = itemSku,
                            options = null,
                            type = null,
                            screenName = AnalyticsScreenName.RETURNS_LIST,
                        ).awaitListener()
                        // Navigation to the added-to-cart screen happens only after the add
                        // succeeds.
                        postCommand(ActionToAddedToCart(elasticProduct, true))
                    } catch (ex: Exception) {
                        handleCoroutineException(ex)
                    } finally {
                        // This runs after success or failure, so the loading flag is never left
                        // set.
                        mutableUiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }

    private fun loadData() {
        launchInViewModelScope("loadData") {
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            try {
                // The same rmaId goes to the in-store or the online endpoint, depending on
                // args.isInStoreRma.
                val rmaDetails: RmaDetails =
                    if (args.isInStoreRma) {
                        rmaRepository.getInStoreRmaDetails(args.rmaId)
                    } else {
                        rmaRepository.getOnlineRmaDetails(args.rmaId)
                    }
                // The details are cached before mapping, so the event handlers can resolve skus
                // against them.
                this@RmaProductsViewModel.rmaDetails = rmaDetails

                val products = rmaDetails.mapItems()
                mutableUiState.update {
                    it.copy(
                        products = products,
                    )
                }
            } catch (ex: Exception) {
                handleCoroutineException(ex)
            } finally {
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    // Moved from RmaProductsViewModel.2.kt (another version of this class, which waits in pending/).
    private fun RmaDetails.mapItems(): List<RmaProductUiModel> {
            // Only the first order is used; for example, with two orders the second one's items
            // are never listed, and null orders give an empty list.
            val orderItems = orders?.firstOrNull()?.items
            return if (orderItems.isNullOrEmpty()) {
                emptyList()
            } else {
                orderItems.map { orderItem ->
                    RmaProductUiModel(
                        sku = orderItem.itemSku,
                        name = orderItem.itemName.orEmpty(),
                        imageUrl = orderItem.imageUrl,
                        quantity = orderItem.qtyRequested,
                        size = orderItem.size,
                        isUnavailable = orderItem.elasticProduct == null
                    )
                }
            }
    }
}
