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
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.order.RepaymentRequestUseCase
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import app.core.RegionConfig
import app.core.RxSchedulers
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import order.navigation.OrderItemUiModel
import order.navigation.OrderListUiState
import order.navigation.OrderProductUiModel
import payment.getPaymentAvailability
import app.analytics3.PriceFormatter
import app.coroutines2.ProductViewModel
import app.cart5.WishListStore

/**
 * Order list screen state; the two page types are online orders and offline orders, the offline
 * ones paged from the repository.
 */
internal class OrderListViewModel(
    private val accountRepository: AccountRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val storeRepository: StoreRepository,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
    private val configManager: RegionConfig,
    private val repaymentRequestUseCase: RepaymentRequestUseCase,
    productRepository: ProductRepository,
    getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    wishListRepository: WishListStore,
    schedulers: RxSchedulers
) : ProductViewModel(productRepository, wishListRepository, schedulers) {

    private val pageState = MutableStateFlow(
        OrderListUiState(
            isLoading = false,
            onlineOrders = null,
            currentPage = OrderListPageType.ONLINE
        )
    )

    val pageStateFlow = pageState.asStateFlow()

    /**
     * Each new value restarts the paged offline query through flatMapLatest; setting it back to
     * null on re-init forces a fresh load.
     */
    private val orderIdFlow = MutableStateFlow<String?>(null)

    internal var selectedOrderId: String? = null

    /**
     * Increment ids of the offline orders from the most recent load; it is cleared before every
     * reload so that ids from earlier loads never build up.
     */
    private val pendingOrderIds = mutableSetOf<String>()

    /**
     * A failing recommendation source shows an empty list instead of breaking the screen.
     */
    val recommendedProducts = getYouMayAlsoLikeProductsUseCase
        .getYouMayAlsoLikeFlow(context = emptyList())
        .catch { emit(PagingData.empty()) }
        .cachedIn(viewModelScope)

    /**
     * The emitted id is ignored; only the fact that the flow emitted matters. Orders that lack an
     * id or a creation time are dropped from the page.
     */
    val offlineOrdersPaged = orderIdFlow.flatMapLatest {
        accountRepository.getOrders(viewModelScope)
    }.map { pagingData ->
        pagingData.flatMap { order -> listOfNotNull(mapToUiModel(order, true, emptyList())) }
    }.cachedIn(viewModelScope)

    var orders: List<Order>? = null

    private var offlineOrders: List<Order>? = null

    init {
        loadData()
    }

    /**
     * The pending ids are cleared and the paging trigger is reset before reloading, so that stale
     * offline ids and cached pages are not kept.
     */
    override fun onInit() {
        pendingOrderIds.clear()
        orderIdFlow.update { null }
        loadData()
    }

    /**
     * The loading flag is set before the launch so the UI shows progress right away, and it is
     * cleared only once both lists have been fetched.
     */
    private fun loadData() {
        pageState.update {
            it.copy(isLoading = true)
        }
        launchInViewModelScope("loadData", true) {
            pendingOrderIds.clear()

            // A null repository result is stored as an empty list, so later code sees "no offline
            // orders" rather than "not loaded".
            offlineOrders = accountRepository.getOfflineOrderList() ?: emptyList()
            offlineOrders?.mapNotNullTo(pendingOrderIds) { offlineOrder -> offlineOrder.incrementId }

            orders = accountRepository.getOrderListForPos()
            pageState.update {
                it.copy(isLoading = false)
            }
        }
    }

    @Suppress("LongMethod")
    private fun mapToUiModel(
        order: Order,
        isOfflineMode: Boolean,
        list: List<String>
    ): OrderItemUiModel? {
        // Returning null removes the order from the list, since mapNotNull/listOfNotNull skip it.
        val id = order.incrementId ?: return null
        val createdAt = order.createdAt ?: return null
        // The count covers items with an id that is not in the given list; with an empty list
        // every item that has an id is counted.
        val remainingItemIds = order.items.orEmpty()
            .mapNotNull { it.itemId }
            .filter { it !in list }
        // Items whose sku equals selectedOrderId are left out of the thumbnails.
        val products = order.items?.filter { it.sku != selectedOrderId }?.map {
            OrderProductUiModel(
                imageUrl = it.product?.image?.url,
                contentDescription = it.sku,
                isPos = it.product?.isBag == true
            )
        }
        val paymentAvailability = order.getPaymentAvailability()
        // Orders that can still be paid are listed without their products
        val isRepayable = paymentAvailability.canRePayByCard || paymentAvailability.canRePayLater
        return OrderItemUiModel(
            id = id,
            purchaseTime = createdAt.atZone(ZoneOffset.UTC),
            total = order.prices?.grandTotal?.let { PriceFormatter.format(it) }.orEmpty(),
            status = order.labels?.statusLabel.orEmpty(),
            products = if (isRepayable) null else products,
            restProductsNumber = if (!isOfflineMode && order.statusCode == "complete" && remainingItemIds.isNotEmpty()) {
                remainingItemIds.size
            } else {
                0
            },
            isOfflineMode = isOfflineMode,
            paymentAvailability = paymentAvailability
        )
    }
}
