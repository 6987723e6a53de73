/*
 * Maps each OrderDetailsEvent from the screen to view-model work: navigation commands via
 * postCommand, state changes via state.update, messages, or coroutines launched in the view-model
 * scope. The handler keeps no state and reads the order, offline flag and navigation args from the
 * view model on each call. The screen can therefore call it directly as a function. Every branch
 * that reads order does nothing while order is null. The return and claim branches share the same
 * product filter, and an empty result goes to handleError instead of navigating.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import app.account.orders.ClaimClicked
import app.account.orders.ActionOrderDetailsToClaim
import app.account.orders.ActionOrderDetailsToOrderCancel
import app.account.orders.ActionOrderDetailsToOrderProducts
import app.account.orders.ActionOrderDetailsToProductCard
import app.account.orders.ActionOrderDetailsToReturns
import app.account.orders.AppConfigButtonClicked
import app.account.orders.BackClicked
import app.account.orders.CancelOrderClicked
import app.account.orders.OrderDetailsEvent
import app.account.orders.ProductClicked
import app.account.orders.ProductsInPackageClicked
import app.account.orders.RepaymentClicked
import app.account.orders.RepaymentDifferentMethodClicked
import app.account.orders.RetryClicked
import app.account.orders.ReturnClicked
import app.account.orders.SfsMessageToggled
import app.account.orders.TrackingClicked
import app.ui5.toCartAddress
import app.navigation7.ActionToProductCategory
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelNavArgs
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.time.ZoneOffset
import kotlinx.coroutines.flow.update

internal class OrderDetailsScreenHandler(
    private val viewModel: OrderDetailsViewModel,
) : (OrderDetailsEvent) -> Unit {
    override operator fun invoke(event: OrderDetailsEvent) {
        with(viewModel) {
            // Reads these values once per event, so every step of a branch sees the same values.
            val state = state
            val isOfflineOrder = isOfflineOrder
            val orderDetailsArgs = orderDetailsArgs

            when (event) {
                is ProductClicked -> postCommand(
                    ActionOrderDetailsToProductCard(productSku = event.productSku),
                )

                // update applies the copy against the latest value, so quick repeated toggles each
                // flip the flag.
                SfsMessageToggled -> {
                    state.update {
                        it.copy(
                            isSfsMessageExpanded = !it.isSfsMessageExpanded,
                        )
                    }
                }

                ReturnClicked -> {
                    order?.let { orderData ->
                        val shippingMethodCode = orderData.shippingMethod?.method
                        // Keeps items that allow RMA and have a positive allowed quantity,
                        // counting a null quantity as 0. For example, an item with rmaQtyAllowed
                        // of 0 or null is dropped. The catch also covers failures inside
                        // toRmaOrderProduct, and return@let skips navigation.
                        val products = try {
                            val products = orderData.items
                                ?.filter { it.isRmaAllowed && (it.rmaQtyAllowed ?: 0) > 0 && it.sku != guestEmail }
                                ?.map { toRmaOrderProduct(it) }
                                ?: emptyList()
                            if (products.isEmpty()) throw IllegalStateException("No products available for RMA")
                            products
                        } catch (e: Exception) {
                            handleError(e)
                            return@let
                        }
                        val paymentMethodCode = orderData.paymentMethod?.code
                        // Offline orders are identified by id and online orders by incrementId. If
                        // the chosen one is null, the branch ends without navigating.
                        val orderId = (if (isOfflineOrder) {
                            orderData.id
                        } else {
                            orderData.incrementId
                        }) ?: return@let
                        // Payment flags come from exact code matches, so a null or different code
                        // makes both false.
                        val data = RmaReturnData(
                            orderId = orderId,
                            isPayPo = paymentMethodCode == "paypo_gateway",
                            isCashOnDelivery = paymentMethodCode == "cashondelivery",
                            orderProducts = products,
                            address = orderData.shippingAddress?.toCartAddress(),
                            guestToken = orderDetailsArgs.guestRmaToken,
                            guestEmail = orderDetailsArgs.guestRmaEmail,
                            isOfflineOrder = isOfflineOrder,
                            orderShippingMethodCode = shippingMethodCode,
                        )
                        postCommand(ActionOrderDetailsToReturns(data))
                    }
                }
                is ProductsInPackageClicked -> {
                    // Uses the orderId from the navigation args, so this branch posts even before
                    // order is loaded.
                    postCommand(
                        ActionOrderDetailsToOrderProducts(
                            packageNumber = event.packageNumber,
                            orderId = orderDetailsArgs.orderId,
                            guestRmaToken = orderDetailsArgs.guestRmaToken,
                            isOfflineOrder = isOfflineOrder,
                        ),
                    )
                }
                is TrackingClicked -> {
                    // packageNumber is a zero-based index into shipments, so 1 selects the second
                    // shipment. An out-of-range index, a missing tracking list or a null URL posts
                    // nothing. Only the first tracking entry's URL is used.
                    val packageNumber = event.packageNumber
                    order?.shipments?.getOrNull(
                        packageNumber,
                    )?.tracking?.firstOrNull()?.trackingUrl?.let { url ->
                        postMessage(
                            url,
                        )
                    }
                }
                // The creation time is placed at the UTC offset, and a null createdAt passes
                // through as null.
                CancelOrderClicked -> {
                    order?.let {
                        postCommand(
                            ActionOrderDetailsToOrderCancel(
                                OrderCancelNavArgs(
                                    orderId = orderDetailsArgs.orderId,
                                    isCashOnDeliveryPayment = it.paymentMethod?.code == "cashondelivery",
                                    orderCreatedAt = it.createdAt?.atZone(ZoneOffset.UTC),
                                ),
                            ),
                        )
                    }
                }
                RepaymentClicked -> {
                    order?.let { orderDetails ->
                        launchInViewModelScope("onRepaymentClicked", true) {
                            onRepaymentClicked(orderDetails)
                        }
                    }
                }
                // isLoading is set before the coroutine starts, so the loading state shows at
                // once.
                RepaymentDifferentMethodClicked -> {
                    order?.let { orderDetails ->
                        state.update {
                            it.copy(
                                isLoading = true,
                            )
                        }
                        launchInViewModelScope("retry_different_payment", true) {
                            onRepaymentDifferentMethodClicked(orderDetails)
                        }
                    }
                }
                ClaimClicked -> {
                    order?.let { orderData ->
                        val products = try {
                            val products = orderData.items
                                ?.filter { it.isRmaAllowed && (it.rmaQtyAllowed ?: 0) > 0 && it.sku != guestEmail }
                                ?.map { toRmaOrderProduct(it) }
                                ?: emptyList()
                            if (products.isEmpty()) throw IllegalStateException("No products available for RMA")
                            products
                        } catch (e: Exception) {
                            handleError(e)
                            return@let
                        }
                        // Unlike returns, a claim always needs incrementId, even for offline
                        // orders. A null incrementId ends the branch without navigating.
                        val incrementId = orderData.incrementId
                        if (!products.isNullOrEmpty() && incrementId != null) {
                            // billingCountry comes from the shipping address, and orEmpty keeps
                            // the field non-null when the address or country is missing.
                            val data = RmaClaimData(
                                guestRmaToken = orderDetailsArgs.guestRmaToken,
                                guestRmaEmail = orderDetailsArgs.guestRmaEmail,
                                orderId = incrementId,
                                isCashOnDelivery = orderData.paymentMethod?.code == "cashondelivery",
                                billingCountry = orderData.shippingAddress?.country?.code.orEmpty(),
                                products = products,
                            )
                            postCommand(ActionOrderDetailsToClaim(data))
                        }
                    }
                }
                // Navigates only when both the button config and its queryLink are present; the
                // link is the only variable argument.
                AppConfigButtonClicked -> {
                    appConfigButton?.queryLink?.let { link ->
                        postCommand(
                            ActionToProductCategory(true, false, false, link, null, null, null, null, 0),
                        )
                    }
                }
                // Retry and back are delegated to the view model.
                RetryClicked -> retry()
                BackClicked -> navigateBack()
            }
        }
    }
}
