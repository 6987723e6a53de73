/*
 * Acts as a plain function that turns order-products screen events into view model actions. Back
 * goes straight to the view model. A product click finds the item by SKU in the loaded order and
 * opens its product card. An add-to-cart click shows loading and adds the ordered variant to the
 * cart.
 */
package com.renneno.ecommerce.ui.modules.account.orders.products

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import order.ActionOrderProductsToProductCard
import screens.OrderProductsEvent

internal class OrderProductsScreenEventHandler(
    private val viewModel: OrderProductsViewModel
) : (OrderProductsEvent) -> Unit {
    override fun invoke(event: OrderProductsEvent) {
        when (event) {
            is OrderProductsEvent.BackClicked -> viewModel.onBackClicked()
            is OrderProductsEvent.ProductClicked -> {
                // A missing SKU, order, item or product ends the handling silently, with no
                // message.
                val sku = event.sku ?: return
                val order = viewModel.order ?: return

                val product =
                    order.items?.find { it.sku == sku }?.product ?: return
                // Navigation uses the product's SKU, not the clicked item's SKU.
                viewModel.postCommand(
                    ActionOrderProductsToProductCard(
                        product.sku
                    )
                )
            }
            is OrderProductsEvent.AddToCartClicked -> {
                val sku = event.sku ?: return
                val order = viewModel.order ?: return

                val orderItem = order.items
                    ?.firstOrNull { item -> item.sku == sku } ?: return
                val product = orderItem.product ?: return
                val productVariantSku = orderItem.sku ?: return

                // Loading is raised before the coroutine starts, and delayLoading gets the
                // configured minimum progress-bar time.
                viewModel.uiState.update {
                    it.copy(isLoading = true)
                }

                viewModel.launchInViewModelScope("add_product_to_cart", true) { scope ->
                    viewModel.delayLoading(
                        scope,
                        minRefreshTime = viewModel.configManager.minProgressBarVisibilityTimeMillis
                    ) {
                        viewModel.addSelectedProductVariantToCartUseCase.addProductVariantToCart(
                            scope,
                            product,
                            productVariantSku,
                            null
                        )
                    }.collectLatest {
                        // Every result the add-to-cart flow emits re-initialises the product.
                        // collectLatest cancels an initProduct call that is still running when a
                        // newer result arrives.
                        viewModel.initProduct()
                    }
                }
            }
        }
    }
}
