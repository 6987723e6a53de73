package com.renneno.ecommerce.ui.modules.account.orders.details

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.order.RepaymentRequestUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import app.core.RegionConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart5.AppPreferences
import app.account.orders.OrderDetailsFragmentArgs
import app.account.orders.OrderDetailsUiState
import payment.PaymentMethodIconUseCase
import shipping.DataHolder

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    private val screenRepository: ScreenRepository,
    private val configManager: RegionConfig,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val storeRepository: StoreRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val analytics: Analytics,
    private val getShippingMethodIconUseCase: DataHolder,
    private val getPaymentMethodIconUseCase: PaymentMethodIconUseCase,
    private val repaymentRequestUseCase: RepaymentRequestUseCase,
    preferencesRepository: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Arguments are read from the saved state, so they survive process recreation along with the
     * view model.
     */
    private val orderDetailsArgs = OrderDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val isOfflineOrder = orderDetailsArgs.isOfflineOrder
    /**
     * Read once at construction, so a later sign-in or sign-out is not seen by this instance.
     */
    private val isAuthTokenBlank = preferencesRepository.authToken.isBlank()

    private val state = MutableStateFlow(OrderDetailsUiState())
    val uiState = state.asStateFlow()

    /**
     * Null until loading succeeds; a failed load leaves it unset until a retry assigns it.
     */
    private var order: Order? = null
    private var appConfigButton: AppConfigButton? = null
    private var guestEmail: String? = null

    private val events = Channel<OrderDetailsEvent>()
    val eventsFlow = Channel<OrderDetailsEvent>().receiveAsFlow()

    init {
        initLoadData()
    }

    private fun initLoadData() {
        // The result is stored only in the field and not pushed into the UI state here.
        launchInViewModelScope("loadData", true) {
            order = getOrder()
        }
    }

    // Offline orders are fetched through the active loyalty card, others through RMA (guest token if present).
    private suspend fun getOrder(): Order {
        // An offline order is looked up only by the active card's number; with no active card the
        // load throws instead of querying.
        if (isOfflineOrder) {
            val cardNumber = loyaltyCardRepository.getActiveCard()?.number
                ?: throw IllegalArgumentException("No active loyalty card")
            return loyaltyCardRepository.getOfflineOrder(cardNumber, orderDetailsArgs.orderId)
        }
        val guestRmaToken = orderDetailsArgs.guestRmaToken
        // A guest token takes precedence over the order id for online orders.
        if (guestRmaToken != null) {
            return rmaRepository.getGuestRmaAllowed(guestRmaToken).order
        }
        return rmaRepository.getRmaAllowed(orderDetailsArgs.orderId).order
    }

    private fun toRmaOrderProduct(item: OrderItem): RmaOrderProduct {
        val rmaQuantity = item.rmaQuantity
        val personalizationOptions = item.personalizationOptions
        // Only items with a positive return quantity can be mapped; null or zero throws
        // IllegalArgumentException before any field is read.
        require(rmaQuantity != null && rmaQuantity > 0) { "RMA quantity cannot be null or 0" }
        return RmaOrderProduct(
            item.product?.image?.url,
            item.product?.name ?: "",
            item.sku ?: "",
            item.id?.toIntOrNull() ?: 0,
            rmaQuantity,
            item.attributes?.firstOrNull()?.value,
            item.finalPrice,
            item.price,
            item.isPersonalized,
            personalizationOptions?.firstOrNull { it.kind == ProductPersonalizationOptionKind.NAME }?.value,
            personalizationOptions?.firstOrNull { it.kind == ProductPersonalizationOptionKind.NUMBER }?.value,
            item.stockStatus,
        )
    }

    /**
     * Repeats the whole initial load, including the offline or guest branch chosen from the
     * arguments.
     */
    override fun onRetry() {
        initLoadData()
    }
}
