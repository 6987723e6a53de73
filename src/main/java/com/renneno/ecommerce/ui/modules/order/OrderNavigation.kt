package com.renneno.ecommerce.ui.modules.order

import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import order.navigation.ActionOrderListToOrderDetails
import order.navigation.ActionOrderListToOrderPayment

/** The older order list's taps (declared nowhere; written from its fragment): the order list's own actions. */
fun OrderViewModel.navigateToOrderDetails(order: Order) =
    postCommand(ActionOrderListToOrderDetails(orderId = order.incrementId.orEmpty(), isOfflineOrder = false))

/** Pays an unpaid order again with its own method. */
fun OrderViewModel.navigateToPaymentRetry(order: Order) = order.paymentMethod?.let {
    postCommand(ActionOrderListToOrderPayment(OrderPaymentSource.ORDER_LIST, PaymentRequest(order.incrementId.orEmpty(), null, it)))
}
