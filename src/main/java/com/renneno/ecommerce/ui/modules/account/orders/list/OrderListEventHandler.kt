/*
 * Routes each order-list UI event to the view model by posting a navigation command, updating the
 * shared page state flow, or launching a coroutine action in the view model's scope. The repayment
 * and review branches first look up the order by increment id in the view model's loaded orders.
 * They do nothing when that list is null or no order matches. Review navigation also needs
 * offlineOrders to be loaded.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.data.api.models.OrderItem
import kotlinx.coroutines.flow.update
import order.navigation.ActionOrderListToAddReview
import order.navigation.ActionOrderListToOrderDetails
import order.navigation.ActionOrderListToDrasaRio
import order.navigation.AddReviewClicked
import order.navigation.OrderClicked
import order.navigation.OrderListEvent
import order.navigation.PageClicked
import order.navigation.PaginationError
import order.navigation.ProductAddToCartClicked
import order.navigation.ProductClicked
import order.navigation.RepaymentClicked
import order.navigation.RepaymentDifferentMethodClicked
import navigation.Retry

class OrderListEventHandler(private val viewModel: OrderListViewModel) : (OrderListEvent) -> Unit {

    override fun invoke(event: OrderListEvent) {
        val pageState = viewModel.pageState
        when (event) {
            Retry -> {
                viewModel.retry()
            }

            is OrderClicked -> {
                // An order counts as offline when its increment id is among the view model's
                // pending order ids, and the details screen gets that flag.
                val isOffline = viewModel.pendingOrderIds.contains(event.incrementId)
                viewModel.postCommand(
                    ActionOrderListToOrderDetails(
                        orderId = event.incrementId,
                        isOfflineOrder = isOffline,
                    ),
                )
            }

            is PageClicked -> {
                // Only the current page changes; copy keeps every other field of the page state.
                pageState.update {
                    it.copy(currentPage = event.page)
                }
            }

            is RepaymentClicked -> {
                val order = viewModel.orders?.find {
                    it.incrementId == event.incrementId
                } ?: return
                viewModel.launchInViewModelScope(
                    "onRepaymentClicked",
                    false,
                ) { viewModel.onRepaymentClickedAction(order) }
            }

            is RepaymentDifferentMethodClicked -> {
                val order = viewModel.orders?.find {
                    it.incrementId == event.incrementId
                } ?: return
                // The loading flag is set before the action is launched, so the screen shows
                // loading while it runs; nothing in this handler clears it again.
                pageState.update {
                    it.copy(isLoading = true)
                }
                viewModel.launchInViewModelScope(
                    "retry_different_payment",
                    false,
                ) { viewModel.onRepaymentDifferentMethodClickedAction(
                        order,
                    ) }
            }

            is AddReviewClicked -> {
                val order = viewModel.orders?.find {
                    it.incrementId == event.incrementId
                } ?: return
                // If offline orders are not loaded, the event is dropped even though the order was
                // found.
                val offlineOrders = viewModel.offlineOrders ?: return
                viewModel.postCommand(
                    ActionOrderListToAddReview(
                        productSkus = order.items.orEmpty()
                            .mapNotNull(OrderItem::parentSku)
                            .filter {
                                !offlineOrders.contains(it)
                            }
                            .toTypedArray(),
                    ),
                )
            }

            is ProductClicked -> {
                viewModel.postCommand(ActionGlobalToProductCard(event.product.sku, 0, null))
            }

            is ProductAddToCartClicked -> {
                viewModel.postCommand(
                    ActionOrderListToDrasaRio(
                        product = event.product,
                    ),
                )
            }

            is PaginationError -> {
                viewModel.handleError(event.error)
            }
        }
    }
}
