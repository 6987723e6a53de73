/*
 * Builds the state of the order details screen for a single account order. On creation it reads
 * the navigation arguments and starts a load. The order is fetched through the loyalty card, a
 * guest RMA token or the order id, while the store config is fetched at the same time. When the
 * user qualifies, the loyalty profile and an app-config button are fetched too. The order is then
 * turned into packages, delivery, payment, totals and flags, written in one update to `state`. The
 * repayment handlers post a navigation command to the payment screen. A successful cancellation
 * logs analytics and loads the order again.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import java.time.ZoneOffset
import app.account.orders.OrderDetailsDeliveryUiModel
import app.account.orders.OrderDetailsLoyaltyButtonUiModel
import app.account.orders.OrderDetailsLoyaltyUiModel
import app.account.orders.OrderDetailsOtherUiModel
import app.account.orders.OrderDetailsPackageUiModel
import app.account.orders.OrderDetailsPaymentUiModel
import app.account.orders.OrderDetailsUiState
import app.account.orders.OrderStatusConstants
import order.navigation.OrderProductUiModel
import app.account.orders.ActionOrderDetailsToOrderPayment
import pl.com.renneno.ecommerce.R
import formatting.formatPrice
import app.orders.getPaymentAvailability
import util.ColorParser
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import app.account.orders.OrderDetailsEvent
import app.util.LoyaltyLevelMapper
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.order.RepaymentRequestUseCase
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import app.core.RegionConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart5.AppPreferences
import app.account.orders.OrderDetailsFragmentArgs
import shipping.PaymentMethodIconUseCase
import shipping.DataHolder

/**
 * Dependencies are injected by Hilt. `preferencesRepository` and `savedStateHandle` are used only
 * while the object is built, so the view model keeps no reference to them.
 */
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
     * Parsed once from the saved state. `orderId`, `isOfflineOrder` and `guestRmaToken` decide
     * which source `getOrder` uses.
     */
    internal val orderDetailsArgs = OrderDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    internal val isOfflineOrder = orderDetailsArgs.isOfflineOrder
    /**
     * Read once at construction. A login or logout after this point is not seen. A blank token
     * turns off the loyalty section and leaves `repaymentStatus` null.
     */
    private val isAuthTokenBlank = preferencesRepository.getAuthToken().isBlank()

    /**
     * Every write goes through `copy`, so fields that `loadData` does not set, such as
     * `isLoading`, keep their current value.
     */
    val state = MutableStateFlow(OrderDetailsUiState())
    val uiState = state.asStateFlow()

    /**
     * Null until the first `loadData` has fetched an order. After that it holds the latest fetched
     * order.
     */
    internal var order: Order? = null
    /**
     * Written only by `getLoyalty`. When the loyalty branch is skipped, it keeps its previous
     * value, which is null before any loyalty load.
     */
    internal var appConfigButton: AppConfigButton? = null
    /**
     * Holds the personalization product SKU from the store config. `loadData` removes order items
     * with this SKU from every package product list.
     */
    internal var guestEmail: String? = null

    private val events = Channel<OrderDetailsEvent>()

    /** An order document (PDF) to open in a viewer (declared nowhere; the fragment collects it): nothing in this version sends one. */
    internal val openPdfReader = MutableSharedFlow<android.net.Uri>()
    val eventsFlow = Channel<OrderDetailsEvent>().receiveAsFlow()

    init {
        // The load starts as soon as the view model exists. `retry` uses the same entry point.
        initLoadData()
    }


    /**
     * Fetches the profile and the config button at the same time inside a child scope. If either
     * call throws, the other is cancelled and the exception reaches `loadData`. `loyaltyPoints!!`
     * relies on the caller having checked that the points are positive.
     */
    private suspend fun getLoyalty(order: Order): OrderDetailsLoyaltyUiModel = coroutineScope {
        val loyaltyProfileAsync = async { loyaltyProgramRepository.getProfile() }
        val appConfigButtonAsync = async {
            screenRepository.getAppConfig("order_details", "button")
        }
        val profile = loyaltyProfileAsync.await()
        val button = appConfigButtonAsync.await()

        // Stored as a side effect even when the config returns null, so a later load can reset it
        // to null.
        appConfigButton = button
        // `isMaxLevel` is true only when the mapped level is the last `LoyaltyLevel` entry. An
        // empty button text becomes null. Colors are parsed only when present.
        OrderDetailsLoyaltyUiModel(
            pointEarned = order.loyaltyPoints!!,
            pointsToNexLevel = profile.detailedLoyaltyData.nextLevelDetails.pointsToNextLevel,
            isMaxLevel = LoyaltyLevelMapper.map(profile) == LoyaltyLevel.entries.last(),
            button = button?.let {
                OrderDetailsLoyaltyButtonUiModel(
                    text = it.text?.takeIf { text -> text.isNotEmpty() },
                    backgroundColor = it.backgroundColor?.let { color -> ColorParser.parse(color) },
                    textColor = it.textColor?.let { color -> ColorParser.parse(color) },
                    queryLink = it.queryLink,
                )
            },
        )
    }

    fun initLoadData() {
        launchInViewModelScope("loadData", true) {
            // The spinner is set before the load. The `finally` block clears it again even when
            // `loadData` throws, and exceptions go to `handleCoroutineException` instead of
            // escaping the coroutine.
            state.update { it.copy(isLoading = true) }
            try {
                loadData()
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun loadData() {
        val isOfflineOrder = isOfflineOrder
        // Structured concurrency: if any `async` below fails, its siblings are cancelled and the
        // exception is rethrown from this scope.
        coroutineScope {
            // The order and the store config are requested in parallel.
            val orderAsync = async { getOrder() }
            val personalizationSkuAsync = async {
                storeRepository.getStoreConfig().personalizationProduct?.sku
            }

            // The loyalty request needs the order's points, so it starts only once the order has
            // arrived. It still overlaps with the store config await and with the mapping below.
            val order = orderAsync.await()
            // Loyalty data is only fetched for orders that earned points
            val loyaltyAsync = async {
                // All three conditions must hold. Example: a logged-in user, a PL or RO language
                // and 120 points calls `getLoyalty`. Points of 0 or null give a null loyalty
                // section.
                if (!isAuthTokenBlank &&
                    RegionConfig.isPlOrRoCurrentLanguage(configManager) &&
                    order.loyaltyPoints?.let { it > 0 } == true
                ) {
                    getLoyalty(order)
                } else {
                    null
                }
            }

            // Stored before the mapping runs, so the handlers see the fetched order even if a
            // later step throws.
            this@OrderDetailsViewModel.order = order
            guestEmail = personalizationSkuAsync.await()

            // An offline order needs both the in-store RMA config switch and the order's flag. An
            // online order needs only `canDoRmaRefund`. A null flag counts as false.
            val isRmaAllowed = when (isOfflineOrder) {
                true -> configManager.isInStoreRmaEnabled() && order.isRmaAllowed == true
                false -> order.canDoRmaRefund == true
            }
            val loyalty = loyaltyAsync.await()

            // The creation time is placed in UTC, not in the device zone.
            val deliveryDate = order.createdAt?.atZone(ZoneOffset.UTC)
            val price = order.prices?.grandTotal?.let { formatPrice(it) }
            // Example: an online order with no shipments and status "pending" gives true. The same
            // order with "order_cancel" gives false. Offline orders always give false.
            val isShipmentNotReady =
                !isOfflineOrder && order.shipments.isEmpty() && order.statusCode != "order_cancel"
            val isCanceledAllowed = order.canCancel == true
            val message = order.sfsPackages?.message

            val statusCode = order.statusCode
            val shippingMethod = order.shippingMethod
            val deliveryAddress = order.shippingAddress
            val paymentMethod = order.paymentMethod
            val sFSPackagesUiModel = order.sfsPackages
            val shipments = order.shipments
            val items = order.items.orEmpty()

            val type = order.orderType
            // Example: no shipments and an SFS package count of 3 give a single package card
            // showing 1 of 3. With no SFS data the total falls back to 1.
            val packagesCount = if (shipments.isNotEmpty()) shipments.size else sFSPackagesUiModel?.packagesNumber ?: 1
            // Order type "DC", matched without regard to case, hides the package count. Every
            // other type shows it.
            val canShowPackages = type.equals("DC", ignoreCase = true).not()
            val packages = if (shipments.isNotEmpty()) {
                // Builds one package per shipment, numbered from 1. Only the first tracking entry
                // is used.
                shipments.mapIndexed { index, shipment ->
                    val tracking = shipment.tracking.firstOrNull()
                    // Takes the status of the first shipment item whose status text is not blank.
                    // If there is none, the status is null.
                    val itemStatus = shipment.items.find { it.status?.status.isNullOrBlank()?.not() ?: false }?.status?.status
                    // Each remaining shipment item is matched to an order item by SKU. An item
                    // with no match gets a null image and SKU and an `isBag` of false.
                    val products = shipment.items
                        .filter { shipmentItem -> guestEmail != shipmentItem.productSku }
                        .map { shipmentItem ->
                            val orderItem = items.find { item ->
                                shipmentItem.productSku == item.sku
                            }
                            val product = orderItem?.product
                            val isBag = product?.isBag == true
                            // Image fallback order: thumbnail, then app image, then small image.
                            val imgUrl = product?.thumbnail?.url ?: product?.appImage?.url ?: product?.smallImage?.url
                            // The SKU is cleared when the product has no categories and the item
                            // has no `productFromElastic` data.
                            val itemSku = if (product?.categories.isNullOrEmpty() && orderItem?.productFromElastic == null) null else product?.sku
                            OrderProductUiModel(
                                imageUrl = imgUrl,
                                sku = itemSku,
                                isBag = isBag
                            )
                        }

                    OrderDetailsPackageUiModel(
                        currentPackage = index + 1,
                        totalPackages = shipments.size,
                        trackingNumber = tracking?.number,
                        isTrackingUrlAvailable = tracking?.trackingUrl.isNullOrBlank().not(),
                        products = products,
                        status = itemStatus,
                        showPackageCount = canShowPackages,
                    )
                }
            } else {
                // With no shipments, all order items except the personalization SKU go into one
                // package, with no tracking and no status.
                val products = items.filterNot { guestEmail == it.sku }
                    .map { item ->
                        val isBag = item.product?.isBag == true
                        val imgUrl = item.product?.thumbnail?.url ?: item.product?.appImage?.url ?: item.product?.smallImage?.url
                        val itemSku = if (item.product?.categories.isNullOrEmpty() && item.productFromElastic == null) null else item.product?.sku
                        OrderProductUiModel(
                            imageUrl = imgUrl,
                            sku = itemSku,
                            isBag = isBag
                        )
                    }
                listOf(
                    OrderDetailsPackageUiModel(
                        currentPackage = 1,
                        totalPackages = packagesCount,
                        trackingNumber = null,
                        isTrackingUrlAvailable = false,
                        products = products,
                        status = null,
                        showPackageCount = canShowPackages,
                    )
                )
            }

            // Each flag is an exact, case-sensitive match on the shipping method code.
            val isInpost = shippingMethod?.method == "inpost"
            val isStorePickup = shippingMethod?.method == "store_pickup"
            val isCafeStorePickup = shippingMethod?.method == "cafestore"
            val isDhlServicePoint = shippingMethod?.method == "dhl_service_points"
            val isPacketery = shippingMethod?.method == "packetery"
            val isMeestPickup = shippingMethod?.method == "meest_pickup"
            val isMeestNovaPickup = shippingMethod?.method == "meest_nova_pickup"
            val isDPDPickup = shippingMethod?.method == "dpdpickup"
            val isPaxyPickup = shippingMethod?.method == "paxy"

            // Store pickup is checked first, so it gets the shop header even for an offline order.
            // Pickup-point methods and offline orders get no header. Everything else gets the
            // to-address header.
            val addressHeader = when {
                isStorePickup -> R.string.cart_delivery_4f_shop
                isOfflineOrder || isInpost || isCafeStorePickup || isDhlServicePoint || isPacketery || isMeestPickup || isMeestNovaPickup || isDPDPickup || isPaxyPickup -> null
                else -> R.string.cart_summary_to_address
            }
            // The `!!` cannot fail here, because each of these flags is true only when
            // `shippingMethod` is non-null. DPD pickup shows no name. Other methods use the first
            // and last name of the delivery address, when there is one.
            val addressName = when {
                isStorePickup || isCafeStorePickup || isDhlServicePoint || isInpost || isMeestPickup || isMeestNovaPickup || isPacketery || isPaxyPickup -> {
                    shippingMethod!!.destinationLabel
                }
                isDPDPickup -> null
                deliveryAddress == null -> null
                else -> "${deliveryAddress.firstName} ${deliveryAddress.lastName}"
            }
            // Pickup methods and offline orders show no address line. Otherwise the first street
            // line, postcode and city are joined.
            val addressPlace = when {
                isOfflineOrder || isInpost || isCafeStorePickup || isDhlServicePoint || isPacketery || isMeestPickup || isMeestNovaPickup -> null
                isDPDPickup || isPaxyPickup || isStorePickup -> null
                else -> {
                    deliveryAddress?.let {
                        "${it.street?.firstOrNull()}, ${it.postcode} ${it.city}"
                    }
                }
            }
            // A shipping method with no known icon falls back to the truck icon. A missing method
            // gives an empty name.
            val delivery = OrderDetailsDeliveryUiModel(
                iconRes = getShippingMethodIconUseCase.getIcon(shippingMethod?.method) ?: R.drawable.ic_truck,
                name = shippingMethod?.title ?: "",
                addressHeader = addressHeader,
                addressLine1 = addressName,
                addressLine2 = addressPlace,
            )

            val billingAddress = order.billingAddress
            // The person name appears only for invoice payment methods, while the company and
            // address appear whenever a billing address exists. A null or blank VAT id uses the
            // blank-VAT string. Repayment status is null for offline orders and for logged-out
            // users.
            val payment = OrderDetailsPaymentUiModel(
                name = paymentMethod?.title ?: "",
                invoicePersonName = billingAddress?.let {
                    "${it.firstName} ${it.lastName}".takeIf {
                        paymentMethod?.isInvoice == true
                    }
                },
                invoiceCompany = billingAddress?.company,
                invoiceAddress = billingAddress?.let {
                    "${it.street?.firstOrNull()}, ${it.postcode} ${it.city}"
                },
                invoiceNip = when {
                    billingAddress?.vatId.isNullOrBlank() -> {
                        stringResource(R.string.cart_payment_vat_id_blank)
                    }
                    else -> {
                        stringResource(R.string.cart_payment_vat_id, billingAddress?.vatId.orEmpty())
                    }
                },
                repaymentStatus = if (isOfflineOrder || isAuthTokenBlank) null else order.getPaymentAvailability(),
                iconRes = paymentMethod?.let { getPaymentMethodIconUseCase.getIcon(it) }
                    ?: R.drawable.ic_cart_payment_cash,
                isPayPo = paymentMethod?.code == "paypo_gateway",
            )

            // A discount of exactly 0f becomes null, so no discount is shown. Example: a discount
            // of 15.0 is formatted, and 0.0 is dropped.
            val other = OrderDetailsOtherUiModel(
                productTotalPrice = formatPrice(order.prices?.subtotalIncludingTax),
                grandTotalPrice = formatPrice(order.prices?.grandTotal),
                discountDescription = order.prices?.discountDescription,
                discountPrice = order.prices?.discountAmount?.let { discount ->
                    when (discount.value == 0f) {
                        true -> null
                        false -> formatPrice(discount)
                    }
                },
                shippingPrice = formatPrice(order.prices?.shippingAmount),
            )

            // Pickup code is shown in groups of three characters
            val pickupCode = order.pickupCode
                ?.takeIf { !it.isNullOrBlank() && statusCode in OrderStatusConstants.statuses }
                ?.replace(" ", "")
                ?.chunked(3)
                ?.joinToString(" ")

            // Only the exact code "cashondelivery" sets this flag.
            val isCashOnDeliveryPayment =
                paymentMethod?.code == "cashondelivery"
            val statusLabel = order.labels?.statusLabel
            val isClaimAllowed = order.canDoRmaComplaint == true

            // All fields are written together after every await has finished, so the screen never
            // shows a partly mapped order. `isLoading` is left to the caller.
            state.update {
                it.copy(
                    incrementId = order.incrementId,
                    date = deliveryDate,
                    price = price,
                    status = statusLabel,
                    isRmaAllowed = isRmaAllowed,
                    isShipmentNotReady = isShipmentNotReady,
                    isCancelAllowed = isCanceledAllowed,
                    sfsMessage = message,
                    packages = packages,
                    loyalty = loyalty,
                    delivery = delivery,
                    payment = payment,
                    other = other,
                    isClaimAllowed = isClaimAllowed,
                    pickupCode = pickupCode,
                    isCashOnDeliveryPayment = isCashOnDeliveryPayment,
                )
            }
        }
    }

    /**
     * Logs the cancellation with the order that was passed in, then loads again without changing
     * `isLoading`.
     */
    fun onOrderCanceledSuccess(order: Order?) {
        launchInViewModelScope("onOrderCanceledSuccess", true) {
            analytics.logCancelOrder(order)
            loadData()
        }
    }

    /**
     * Builds a repayment request for the same payment method and posts navigation to the payment
     * screen, with the order details as the source. Failures go to `handleCoroutineException`.
     */
    fun onRepaymentClicked(order: Order) {
        launchInViewModelScope("onRepaymentClicked", true) {
            try {
                val paymentRequest = repaymentRequestUseCase.getRepaymentRequest(order)
                postCommand(ActionOrderDetailsToOrderPayment(paymentSource = OrderPaymentSource.ORDER_DETAILS, paymentRequest = paymentRequest))
            } catch (e: Exception) {
                handleCoroutineException(e)
            }
        }
    }

    /**
     * Like `onRepaymentClicked`, but asks the use case for a request that lets the user choose
     * another method. It also clears `isLoading` in a `finally` block.
     */
    fun onRepaymentDifferentMethodClicked(order: Order) {
        launchInViewModelScope("onRepaymentDifferentMethodClicked", true) {
            try {
                val paymentRequest = repaymentRequestUseCase.getRepaymentRequestWithDifferentMethod(order)
                postCommand(ActionOrderDetailsToOrderPayment(paymentSource = OrderPaymentSource.ORDER_DETAILS, paymentRequest = paymentRequest))
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    // Offline orders are fetched through the active loyalty card, others through RMA (guest token if present).
    private suspend fun getOrder(): Order {
        // An offline order needs an active loyalty card. Without one an `IllegalArgumentException`
        // is thrown, which `initLoadData` hands to `handleCoroutineException`.
        if (isOfflineOrder) {
            val cardNumber = loyaltyCardRepository.getActiveLoyaltyCard()?.cardCode
                ?: throw IllegalArgumentException("No active loyalty card")
            return loyaltyCardRepository.getLoyaltyCard(cardNumber, orderDetailsArgs.orderId)
        }
        // For an online order, a guest RMA token takes priority over the order id.
        val guestRmaToken = orderDetailsArgs.guestRmaToken
        if (guestRmaToken != null) {
            return rmaRepository.guestInitializationOrderData(guestRmaToken).order
        }
        return rmaRepository.initializationOrderData(orderDetailsArgs.orderId).order
    }

    /**
     * Throws `IllegalArgumentException` when `rmaQtyAllowed` is null or not positive. A missing
     * name or SKU becomes an empty string. An item id that is not an integer becomes 0. The
     * personalization name and number come from the first option with the matching code.
     */
    internal fun toRmaOrderProduct(item: OrderItem): RmaOrderProduct {
        val rmaQuantity = item.rmaQtyAllowed
        val personalizationOptions = item.customizableOptions
        require(rmaQuantity != null && rmaQuantity > 0) { "RMA quantity cannot be null or 0" }
        return RmaOrderProduct(
            item.product?.image?.url,
            item.product?.name ?: "",
            item.sku ?: "",
            item.itemId?.toIntOrNull() ?: 0,
            rmaQuantity,
            item.options?.firstOrNull()?.value,
            item.priceInclTax,
            item.priceExclTax,
            item.personalized,
            personalizationOptions?.firstOrNull { it.code == ProductPersonalizationOptionKind.NAME }?.value,
            personalizationOptions?.firstOrNull { it.code == ProductPersonalizationOptionKind.NUMBER }?.value,
            item.stockStatus,
        )
    }

    /**
     * Runs the full load again, with the loading flag and error handling of `initLoadData`.
     */
    override fun retry() {
        initLoadData()
    }
}
