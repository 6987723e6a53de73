/*
 * Navigates to order payment in the same way as the plain repayment action, but the request asks
 * for a different payment method. The loading flag is cleared afterwards, whether or not the
 * request succeeds.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import kotlinx.coroutines.flow.update
import order.navigation.ActionOrderListToOrderPayment

internal suspend fun OrderListViewModel.onRepaymentDifferentMethodClickedAction(order: Order) {
    try {
        postCommand(
            ActionOrderListToOrderPayment(
                OrderPaymentSource.ORDER_LIST,
                repaymentRequestUseCase.getRepaymentRequestWithDifferentMethod(order),
            )
        )
    } catch (exception: Exception) {
        handleCoroutineException(exception)
    } finally {
        pageState.update { it.copy(isLoading = false) }
    }
}
