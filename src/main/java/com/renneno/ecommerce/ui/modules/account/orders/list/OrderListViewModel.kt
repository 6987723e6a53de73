/*
 * Holds the order-list screen state (loading flag, online orders, current page) and exposes it
 * read-only through pageStateFlow. Data loads once at construction and again on onInit. onInit
 * first clears the pending ids and resets orderIdFlow to null. Offline orders are paged from
 * orderIdFlow: each new value replaces the previous paging stream, every order is expanded into
 * list items, and the result is cached in viewModelScope. mapToUiModel turns one Order into a list
 * row and drops orders that lack an id or a creation date.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import com.renneno.ecommerce.domain.order.RepaymentRequestUseCase
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import app.core.RegionConfig
import app.core.RxSchedulers
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import order.navigation.OrderItemUiModel
import order.navigation.OrderListUiState
import order.navigation.OrderProductUiModel
import app.orders.getPaymentAvailability
import formatting.formatPrice
import app.coroutines2.ProductViewModel
import app.cart5.WishListStore
import pl.com.renneno.ecommerce.R

class OrderListViewModel(
    internal val accountRepository: AccountRepository,
    internal val loyaltyCardRepository: LoyaltyCardRepository,
    internal val storeRepository: StoreRepository,
    internal val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    internal val configManager: RegionConfig,
    internal val repaymentRequestUseCase: RepaymentRequestUseCase,
    productRepository: ProductRepository,
    getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    wishListRepository: WishListStore,
    schedulers: RxSchedulers
) : ProductViewModel(productRepository, wishListRepository, schedulers) {

    /**
     * Starts idle on the online page with no orders; loadData raises and then clears isLoading
     * around each load.
     */
    internal val pageState = MutableStateFlow(
        OrderListUiState(
            isLoading = false,
            onlineOrders = null,
            currentPage = OrderListPageType.ONLINE
        )
    )

    val pageStateFlow = pageState.asStateFlow()

    /**
     * Drives offlineOrdersPaged, and any new value, including null, restarts the offline paging
     * stream.
     */
    internal val orderIdFlow = MutableStateFlow<String?>(null)

    /**
     * mapToUiModel leaves items with this SKU out of a row's thumbnails; while it is null, only
     * items without a SKU are left out.
     */
    internal var selectedOrderId: String? = null

    /**
     * Cleared before every load, both in onInit and inside loadData's coroutine.
     */
    internal val pendingOrderIds = mutableSetOf<String>()

    /**
     * Recommendations are requested with no trigger products, and an upstream error becomes an
     * empty page instead of ending the stream.
     */
    val recommendedProducts = getYouMayAlsoLikeProductsUseCase
        .getYouMayAlsoLikeFlow(trigger = emptyList())
        .catch { emit(PagingData.empty()) }
        .cachedIn(viewModelScope)

    /**
     * flatMapLatest cancels the stream for the previous id when orderIdFlow emits, so only pages
     * for the latest value reach collectors.
     */
    val offlineOrdersPaged = orderIdFlow.flatMapLatest {
        flow { emitOfflineOrders(this, it) }
    }.map { pagingData ->
        pagingData.flatMap { order -> offlineOrderItems(order) }
    }.cachedIn(viewModelScope)

    var orders: List<Order>? = null

    internal var offlineOrders: List<String>? = null

    init {
        loadData()
    }

    override fun onInit() {
        pendingOrderIds.clear()
        // Resetting the offline key before reloading keeps an order id from the previous visit
        // from carrying over.
        orderIdFlow.update { null }
        loadData()
    }

    private fun loadData() {
        // isLoading is raised synchronously, before the coroutine starts, so progress shows at
        // once; it is cleared only after loadDataContent returns inside the coroutine.
        pageState.update {
            it.copy(isLoading = true)
        }
        launchInViewModelScope("loadData", true) {
            pendingOrderIds.clear()

            loadDataContent()
            pageState.update {
                it.copy(isLoading = false)
            }
        }
    }

    /** A review was sent from the add-review screen (written from the fragment's call): the thanks; the list is not reloaded. */
    fun onReviewSend() = showMessage(R.string.review_success_message)

    /**
     * list holds parent SKUs that are already handled. A "complete" online order counts its items
     * whose parentSku is not in list, duplicates included. For example, parents A, B, B with list
     * [A] give a count of 2, while offline rows always get 0.
     */
    @Suppress("LongMethod")
    internal fun mapToUiModel(
        order: Order,
        isOfflineMode: Boolean,
        list: List<String>
    ): OrderItemUiModel? {
        // An order without an increment id or a creation date produces no row.
        val id = order.incrementId ?: return null
        val createdAt = order.createdAt ?: return null
        val remainingItemIds = order.items.orEmpty()
            .mapNotNull { it.parentSku }
            .filter { it !in list }
        val products = order.items?.filter { it.sku != selectedOrderId }?.map {
            OrderProductUiModel(
                imageUrl = it.product?.image?.url,
                sku = it.sku,
                isBag = it.product?.isBag == true
            )
        }
        val paymentAvailability = order.getPaymentAvailability()
        // Orders that can still be paid are listed without their products
        val isRepayable = paymentAvailability.isRepaymentAvailable || paymentAvailability.isRepaymentWithDifferentMethodAvailable
        return OrderItemUiModel(
            incrementId = id,
            date = createdAt.atZone(ZoneOffset.UTC),
            price = order.prices?.grandTotal?.let { formatPrice(it) }.orEmpty(),
            status = order.labels?.statusLabel.orEmpty(),
            products = if (isRepayable) null else products,
            reviewableProductsCount = if (!isOfflineMode && order.statusCode == "complete" && remainingItemIds.isNotEmpty()) {
                remainingItemIds.size
            } else {
                0
            },
            isOffline = isOfflineMode,
            repaymentStatus = paymentAvailability
        )
    }
}
