/*
 * Holds the state and loading logic of the order products screen. The constructor reads navigation
 * arguments from SavedStateHandle into args, creates the state flow the screen collects and starts
 * the "loadData" job. getOrder picks the source of the order from the offline flag and the guest
 * token. Events go through onEvent to a handler wrapped around this view model, and the helpers
 * wrap the base class's coroutine launch and a minimum-duration flow.
 */
package com.renneno.ecommerce.ui.modules.account.orders.products

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import order.OrderProductsFragmentArgs
import order.OrderProductsUiState
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import app.core.RegionConfig
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import screens.OrderProductsEvent

public class OrderProductsViewModel(
    val rmaRepository: RmaRepository,
    val storeRepository: StoreRepository,
    val loyaltyCardRepository: LoyaltyCardRepository,
    val getProductPricesUseCase: GetProductPricesUseCase,
    val cartRepository: CartRepository,
    val configManager: RegionConfig,
    val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    lateinit var order: Order
    lateinit var label: String
    val args: OrderProductsFragmentArgs
    val isOfflineOrder: Boolean
    val mutableUiState: MutableStateFlow<OrderProductsUiState>
    val uiState: MutableStateFlow<OrderProductsUiState>

    /**
     * showNavBar and showToolbar default to false when absent, while isOfflineOrder, orderId and
     * packageNumber are required; a missing key, or a stored null, throws IllegalArgumentException
     * during construction.
     */
    init {
        val showNavBar: Boolean = if (savedStateHandle.contains("showNavBar")) {
            savedStateHandle.get<Boolean>("showNavBar")
                ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        } else {
            false
        }
        val showToolbar: Boolean = if (savedStateHandle.contains("showToolbar")) {
            savedStateHandle.get<Boolean>("showToolbar")
                ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        } else {
            false
        }
        if (!savedStateHandle.contains("isOfflineOrder")) {
            throw IllegalArgumentException("Required argument \"isOfflineOrder\" is missing and does not have an android:defaultValue")
        }
        val isOffline = savedStateHandle.get<Boolean>("isOfflineOrder")
            ?: throw IllegalArgumentException("Argument \"isOfflineOrder\" of type boolean does not support null values")
        if (!savedStateHandle.contains("orderId")) {
            throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
        }
        val orderId = savedStateHandle.get<String>("orderId")
            ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("packageNumber")) {
            throw IllegalArgumentException("Required argument \"packageNumber\" is missing and does not have an android:defaultValue")
        }
        val packageNumber = savedStateHandle.get<Int>("packageNumber")
            ?: throw IllegalArgumentException("Argument \"packageNumber\" of type integer does not support null values")
        // A missing key and a stored null both give a null token, which getOrder treats as a
        // non-guest order.
        val guestRmaToken = if (savedStateHandle.contains("guestRmaToken")) savedStateHandle.get<String>("guestRmaToken") else null
        args = OrderProductsFragmentArgs(isOffline, orderId, packageNumber, showNavBar, showToolbar, guestRmaToken)
        // args and isOfflineOrder are both set before the launch below; getOrder reads them.
        isOfflineOrder = isOffline
        mutableUiState = MutableStateFlow(OrderProductsUiState())
        uiState = mutableUiState
        // copy(true) sets the state's first constructor parameter to true before loading starts.
        mutableUiState.update { it.copy(true) }
        // The same loadDataBlock is run again by initProduct.
        super.launchInViewModelScope("loadData", true) {
            loadDataBlock()
        }
    }

    /**
     * An online order with a guest token uses the guest RMA call, and an online order without one
     * is fetched by orderId. An offline order is read through the active loyalty card's code; with
     * no active card, or a null code, it throws IllegalArgumentException.
     */
    suspend fun getOrder(): Order {
        if (!isOfflineOrder) {
            val guestRmaToken = args.guestRmaToken
            if (guestRmaToken != null) {
                return rmaRepository.guestInitializationOrderData(guestRmaToken).order
            }
            return rmaRepository.initializationOrderData(args.orderId).order
        }
        val cardNumber = loyaltyCardRepository.getActiveLoyaltyCard()?.cardCode
            ?: throw IllegalArgumentException("No active loyalty card")
        return loyaltyCardRepository.getLoyaltyCard(cardNumber, args.orderId)
    }

    /** The personalization product's SKU (the store config's), which the product list leaves out. */
    var cachedToken: String? = null

    /**
     * A new handler is built for every event and invoked with it at once.
     */
    fun onEvent(event: OrderProductsEvent) = OrderProductsScreenEventHandler(this).invoke(event)

    fun onBackClicked() = navigateBack()

    /** Runs [block] in a coroutine of its own, given its scope. */
    fun launchInViewModelScope(tag: String, allowInterrupt: Boolean, block: suspend (CoroutineScope) -> Unit) =
        super.launchInViewModelScope(tag, allowInterrupt) { coroutineScope { block(this) } }

    /** Emits [block]'s result no sooner than [minRefreshTime] ms after it started, so a progress bar doesn't flicker. */
    fun <T> delayLoading(scope: CoroutineScope, minRefreshTime: Long, block: suspend () -> T): Flow<T> = flow {
        // The flow is cold, so nothing runs until it is collected, and each collection starts
        // block again; async runs it alongside the delay below.
        val result = scope.async { block() }
        // The value comes when the later of the two ends: with minRefreshTime 1000, a 300 ms block
        // emits at about 1000 ms and a 1500 ms block at about 1500 ms.
        delay(minRefreshTime)
        emit(result.await())
    }

    /** Loads the order's products again (after a cart result); it ends the loading. */
    suspend fun initProduct() = loadDataBlock()
}
