/*
 * Builds a repayment request for the order and navigates to the order payment screen. Failures
 * from building the request or from posting go to the coroutine error handler, and the loading
 * flag is left as it was.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import order.navigation.ActionOrderListToOrderPayment

internal suspend fun OrderListViewModel.onRepaymentClickedAction(order: Order) {
    try {
        postCommand(
            ActionOrderListToOrderPayment(
                OrderPaymentSource.ORDER_LIST,
                repaymentRequestUseCase.getRepaymentRequest(order),
            )
        )
    } catch (exception: Exception) {
        handleCoroutineException(exception)
    }
}
