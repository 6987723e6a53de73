package com.renneno.ecommerce.ui.modules.account.orders.details

import com.renneno.ecommerce.data.api.enums.PaymentMethodType
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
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
import app.ui5.OrderPaymentFactory
import pl.com.renneno.ecommerce.R
import app.analytics3.PriceFormatter
import app.orders.OrderPaymentUtils
import utils.ColorParser
import app.util.LoyaltyLevelMapper

internal class OrderDetailsViewModel : BaseViewModel() {

    private suspend fun getLoyalty(order: Order): OrderDetailsLoyaltyUiModel = coroutineScope {
        val loyaltyProfileAsync = async { loyaltyProgramRepository.getProfile() }
        val appConfigButtonAsync = async {
            screenRepository.getAppConfig("order_details", "button")
        }
        val profile = loyaltyProfileAsync.await()
        val button = appConfigButtonAsync.await()

        appConfigButton = button
        OrderDetailsLoyaltyUiModel(
            earnedPoints = order.loyaltyPoints!!,
            reservedPoints = profile.detailedLoyaltyData.points.reserved,
            isMaxLevel = LoyaltyLevelMapper.fromProfile(profile)?.isHighest() ?: false,
            button = button?.let {
                OrderDetailsLoyaltyButtonUiModel(
                    label = it.text?.takeIf { text -> text.isNotEmpty() },
                    backgroundColor = it.backgroundColor?.let { color -> ColorParser.parse(color) },
                    textColor = it.textColor?.let { color -> ColorParser.parse(color) },
                    link = it.queryLink,
                )
            },
        )
    }

    val state = MutableStateFlow(OrderDetailsUiState())

    override fun initLoadData() {
        execute {
            // The finally block clears the flag even when loading fails, so the spinner never
            // stays on after an error.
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
        // Read once into a local so every branch below uses the same value for the whole load.
        val isOfflineOrder = isOfflineOrder
        coroutineScope {
            val orderAsync = async { getOrder() }
            val personalizationSkuAsync = async {
                storeRepository.getStoreConfig().personalizationProduct?.sku
            }

            val order = orderAsync.await()
            // Loyalty data is only fetched for orders that earned points
            val loyaltyAsync = async {
                // Checks run only after the order has loaded, because the points condition needs
                // it; the loyalty request then overlaps the rest of the mapping until it is
                // awaited.
                if (!hasStoredToken &&
                    configManager.isPlOrRoCurrentLanguage() &&
                    order.loyaltyPoints?.let { it > 0 } == true
                ) {
                    getLoyalty(order)
                } else {
                    null
                }
            }

            this@OrderDetailsViewModel.order = order
            // This holds the personalization product SKU, not an email; the product mappers below
            // drop every item whose SKU equals it, so that product is never listed.
            guestEmail = personalizationSkuAsync.await()

            val isRmaAllowed = when (isOfflineOrder) {
                // Offline orders need both the global offline-return switch and the order flag;
                // online orders rely only on canDoRmaRefund.
                true -> configManager.isOfflineReturnEnabled() && order.isRmaAllowed == true
                false -> order.canDoRmaRefund == true
            }
            val loyalty = loyaltyAsync.await()

            val deliveryDate = order.createdAt?.atZone(ZoneOffset.UTC)
            val price = order.prices?.grandTotal?.let { PriceFormatter.format(it) }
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
            // Shipments win when present; otherwise the SFS package count is used, and 1 when that
            // is missing too, so the single fallback package never shows a count of zero.
            val packagesCount = if (shipments.isNotEmpty()) shipments.size else sFSPackagesUiModel?.packagesNumber ?: 1
            // Orders of type "DC", in any case, hide package details; a null type counts as
            // showable.
            val canShowPackages = type.equals("DC", ignoreCase = true).not()
            val packages = if (shipments.isNotEmpty()) {
                shipments.mapIndexed { index, shipment ->
                    val tracking = shipment.tracking.firstOrNull()
                    // Takes the status of the first item in the shipment whose status text is not
                    // blank; when none has one, the package status stays null.
                    val itemStatus = shipment.items.find { it.status?.status.isNullOrBlank()?.not() ?: false }?.status?.status
                    val products = shipment.items
                        .filter { shipmentItem -> guestEmail != shipmentItem.productSku }
                        .map { shipmentItem ->
                            val orderItem = items.find { item ->
                                shipmentItem.productSku == item.sku
                            }
                            val product = orderItem?.product
                            val isBag = product?.isBag == true
                            val imgUrl = product?.thumbnail?.url ?: product?.appImage?.url ?: product?.smallImage?.url
                            // A product with no categories and no Elastic match gets a null SKU,
                            // which keeps the row without exposing a SKU for it.
                            val itemSku = if (product?.categories.isNullOrEmpty() && orderItem?.productFromElastic == null) null else product?.sku
                            OrderProductUiModel(
                                imageUrl = imgUrl,
                                sku = itemSku,
                                isBag = isBag
                            )
                        }

                    OrderDetailsPackageUiModel(
                        index = index + 1,
                        count = shipments.size,
                        trackingNumber = tracking?.number,
                        isTrackingAvailable = tracking?.trackingUrl.isNullOrBlank().not(),
                        products = products,
                        status = itemStatus,
                        canShowPackages = canShowPackages,
                    )
                }
            } else {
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
                // Without shipments all items go into one package with no tracking or status; its
                // count still reflects packagesCount.
                listOf(
                    OrderDetailsPackageUiModel(
                        index = 1,
                        count = packagesCount,
                        trackingNumber = null,
                        isTrackingAvailable = false,
                        products = products,
                        status = null,
                        canShowPackages = canShowPackages,
                    )
                )
            }

            val isInpost = shippingMethod?.method == "inpost"
            val isStorePickup = shippingMethod?.method == "store_pickup"
            val isCafeStorePickup = shippingMethod?.method == "cafestore"
            val isDhlServicePoint = shippingMethod?.method == "dhl_service_points"
            val isPacketery = shippingMethod?.method == "packetery"
            val isMeestPickup = shippingMethod?.method == "meest_pickup"
            val isMeestNovaPickup = shippingMethod?.method == "meest_nova_pickup"
            val isDPDPickup = shippingMethod?.method == "dpdpickup"
            val isPaxyPickup = shippingMethod?.method == "paxy"

            // Store pickup gets its own header; offline and point-based pickup methods show none,
            // and every other method shows the address header.
            val addressHeader = when {
                isStorePickup -> R.string.cart_delivery_4f_shop
                isOfflineOrder || isInpost || isCafeStorePickup || isDhlServicePoint || isPacketery || isMeestPickup || isMeestNovaPickup || isDPDPickup || isPaxyPickup -> null
                else -> R.string.cart_summary_to_address
            }
            val addressName = when {
                isStorePickup || isCafeStorePickup || isDhlServicePoint || isInpost || isMeestPickup || isMeestNovaPickup || isPacketery || isPaxyPickup -> {
                    // Every method in this branch is a non-null match, so shippingMethod is
                    // non-null here.
                    shippingMethod!!.destinationLabel
                }
                // DPD pickup shows no name even though it is a pickup method.
                isDPDPickup -> null
                deliveryAddress == null -> null
                else -> "${deliveryAddress.firstName} ${deliveryAddress.lastName}"
            }
            val addressPlace = when {
                // Point and store pickups never show a street address; only plain address delivery
                // does. Example output: "Main 1, 00-001 City". A null street list prints "null".
                isOfflineOrder || isInpost || isCafeStorePickup || isDhlServicePoint || isPacketery || isMeestPickup || isMeestNovaPickup -> null
                isDPDPickup || isPaxyPickup || isStorePickup -> null
                else -> {
                    deliveryAddress?.let {
                        "${it.street?.firstOrNull()}, ${it.postcode} ${it.city}"
                    }
                }
            }
            val delivery = OrderDetailsDeliveryUiModel(
                methodIcon = getShippingMethodIconUseCase.getIcon(shippingMethod?.method) ?: R.drawable.ic_truck,
                methodName = shippingMethod?.title ?: "",
                addressHeader = addressHeader,
                addressName = addressName,
                addressPlace = addressPlace,
            )

            val billingAddress = order.billingAddress
            val payment = OrderDetailsPaymentUiModel(
                type = paymentMethod?.title ?: "",
                invoicePerson = billingAddress?.let {
                    "${it.firstName} ${it.lastName}".takeIf {
                        // The person's name is shown only for invoice payments; company and
                        // address are shown whenever a billing address exists.
                        paymentMethod?.isInvoice == true
                    }
                },
                invoiceCompany = billingAddress?.company,
                invoiceAddress = billingAddress?.let {
                    "${it.street?.firstOrNull()}, ${it.postcode} ${it.city}"
                },
                invoiceNip = when {
                    // A blank or missing VAT ID uses the blank-label string instead of formatting
                    // an empty value.
                    billingAddress?.vatId.isNullOrBlank() -> {
                        stringResource(R.string.cart_payment_vat_id_blank)
                    }
                    else -> {
                        stringResource(R.string.cart_payment_vat_id, billingAddress?.vatId)
                    }
                },
                repaymentStatus = if (isOfflineOrder || hasStoredToken) null else OrderPaymentUtils.getPaymentAvailability(order),
                paymentMethodIcon = paymentMethod?.let { getPaymentMethodIconUseCase.getIcon(it) }
                    ?: R.drawable.ic_cart_payment_cash,
                isPayPo = PaymentMethodType.from(paymentMethod?.code) == PaymentMethodType.PAYPO,
            )

            val other = OrderDetailsOtherUiModel(
                subtotalPrice = PriceFormatter.format(order.prices?.subtotalIncludingTax),
                grandTotalPrice = PriceFormatter.format(order.prices?.grandTotal),
                discountName = order.prices?.discountDescription,
                discountPrice = order.prices?.discountAmount?.let { discount ->
                    when (discount.value == 0f) {
                        true -> null
                        false -> PriceFormatter.format(discount)
                    }
                },
                deliveryPrice = PriceFormatter.format(order.prices?.shippingInclTax),
            )

            // Pickup code is shown in groups of three characters
            val pickupCode = order.pickupCode
                ?.takeIf { !it.isNullOrBlank() && statusCode in OrderStatusConstants.statuses }
                ?.replace(" ", "")
                ?.chunked(3)
                ?.joinToString(" ")

            val isCashOnDeliveryPayment =
                paymentMethod?.code == "cashondelivery"
            val statusLabel = order.labels?.statusLabel
            val isClaimAllowed = order.canDoRmaComplaint == true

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

    fun onOrderCanceledSuccess(order: Order?) {
        execute {
            analytics.trackOrderCanceled(order)
            // Reloads so the cancel flags and status reflect the cancellation before the event is
            // sent; errors here are not caught locally.
            loadData()
            events.p(Unit)
        }
    }

    fun onRepaymentClicked(order: Order?) {
        execute {
            try {
                val paymentRequest = repaymentRequestUseCase.getRepaymentRequest(order)
                postCommand(OrderPaymentFactory.create(OrderPaymentSource.ORDER_DETAILS, paymentRequest))
            } catch (e: Exception) {
                handleCoroutineException(e)
            }
        }
    }

    fun onRepaymentDifferentMethodClicked(order: Order?) {
        execute {
            try {
                val paymentRequest = repaymentRequestUseCase.getRepaymentRequestWithDifferentMethod(order)
                postCommand(OrderPaymentFactory.create(OrderPaymentSource.ORDER_DETAILS, paymentRequest))
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // Clears a loading flag even though this flow never sets it, so a spinner left
                // from an earlier step is turned off.
                state.update { it.copy(isLoading = false) }
            }
        }
    }
}
