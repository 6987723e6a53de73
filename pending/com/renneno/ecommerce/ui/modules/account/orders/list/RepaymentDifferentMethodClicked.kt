package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import kotlinx.coroutines.flow.update
import order.navigation.OrderPaymentComposables

/**
 * Like the plain repayment action, but the request asks for a different payment method, and
 * loading is cleared in every outcome.
 */
internal suspend fun OrderListViewModel.onRepaymentDifferentMethodClickedAction(order: Order) {
    try {
        postCommand(
            OrderPaymentComposables.create(
                source = OrderPaymentSource.ORDER_LIST,
                request = repaymentRequestUseCase.getRepaymentRequestWithDifferentMethod(order),
            )
        )
    } catch (exception: Exception) {
        exception.handleCoroutineException()
    } finally {
        pageState.update { it.copy(isLoading = false) }
    }
}
