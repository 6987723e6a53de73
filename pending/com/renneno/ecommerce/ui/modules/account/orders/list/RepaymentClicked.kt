package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import order.navigation.OrderPaymentComposables

/**
 * A failure while building the repayment request is handled here, so no navigation command is
 * posted; this function does not touch the loading flag.
 */
internal suspend fun OrderListViewModel.onRepaymentClickedAction(order: Order) {
    try {
        postCommand(
            OrderPaymentComposables.create(
                source = OrderPaymentSource.ORDER_LIST,
                request = repaymentRequestUseCase.getRepaymentRequest(order),
            )
        )
    } catch (exception: Exception) {
        exception.handleCoroutineException()
    }
}
