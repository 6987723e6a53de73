/*
 * Turns each WardrobeEvent from the orders menu screen into a view-model action. Most events post
 * a navigation command through viewModel.postCommand, and retry goes to viewModel.retry.
 * Add-to-cart calls the cart repository inside the view model's scope. The product events look up
 * their item by sku in viewModel.products, the list cached by the data load, so they find no item
 * until that load has filled it. The handler reads the guest flag from uiState and writes the
 * loading flag to state.
 */
package com.renneno.ecommerce.ui.modules.account.orders

import app.navigation7.ActionToAddedToCart
import app.navigation7.ActionToProductCategory
import app.orders.ActionOrdersMenuToContact
import app.orders.ActionOrdersMenuToProductCard
import app.orders.ActionOrdersMenuToReturns
import app.orders.ActionOrdersMenuToSignIn
import app.orders.HelpClicked
import app.orders.NewProductsClicked
import app.orders.RetryClicked
import app.orders.ReturnsClicked
import app.orders.ReturnsGuestClicked
import app.orders.ReturnsHistoryClicked
import app.orders.WardrobeAddToCartClicked
import app.orders.WardrobeEvent
import app.orders.WardrobeProductClicked
import app.orders.WardrobeSimilarProductsClicked
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import kotlinx.coroutines.rx3.await
import navigation.newPromotionModel
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

/**
 * Because it implements the function type (WardrobeEvent) -> Unit, an instance can be passed
 * directly wherever the screen expects an event callback.
 */
class OrdersMenuScreenEventHandler(
    private val viewModel: OrdersMenuViewModel,
) : (WardrobeEvent) -> Unit {

    override operator fun invoke(event: WardrobeEvent) {
        handleEvent(event)
    }

    private fun handleEvent(event: WardrobeEvent) {
        when (event) {
            RetryClicked -> viewModel.retry()
            ReturnsClicked -> viewModel.postCommand(ActionOrdersMenuToReturns())
            ReturnsGuestClicked -> viewModel.postCommand(NavigateAction(R.id.action_orders_menu_to_returns_guest))
            NewProductsClicked -> {
                // Guests go to sign-in instead of the new-products category. The check reads the
                // current value of uiState, so it reflects the state at the moment of the click.
                if (viewModel.uiState.value.isGuest) {
                    viewModel.postCommand(ActionOrdersMenuToSignIn())
                } else {
                    viewModel.postCommand(
                        ActionToProductCategory(
                            true,
                            false,
                            false,
                            "is_new=true",
                            null,
                            null,
                            null,
                            null,
                            0,
                        )
                    )
                }
            }
            ReturnsHistoryClicked -> viewModel.postCommand(
                NavigateAction(
                    R.id.action_orders_menu_to_returns_history
                )
            )
            HelpClicked -> viewModel.postCommand(ActionOrdersMenuToContact())
            is WardrobeAddToCartClicked -> {
                // If products is still null or no item has this sku, item is null and the click
                // does nothing.
                val item = viewModel.products?.firstOrNull { it.sku == event.sku }
                // Only items with a sku, a parent sku and a product can be added to the cart
                if (item?.sku != null && item.parentSku != null && item.product != null) {
                    viewModel.launchInViewModelScope("product_add_to_cart", false) {
                        // The loading flag is set before the network call and cleared in finally,
                        // so it is reset whether addToCart succeeds or throws.
                        viewModel.state.update { it.copy(isLoading = true) }
                        try {
                            // await suspends until the Rx source finishes. Navigation to the
                            // added-to-cart screen is posted only after success. Any exception
                            // skips that navigation and goes to handleCoroutineException instead.
                            viewModel.cartRepository.addToCart(
                                item.parentSku,
                                item.sku,
                                null,
                                null,
                                AnalyticsScreenName.ORDERS,
                            ).await()
                            viewModel.postCommand(
                                ActionToAddedToCart(
                                    item.product,
                                    true
                                )
                            )
                        } catch (e: Exception) {
                            viewModel.handleCoroutineException(e)
                        } finally {
                            viewModel.state.update { it.copy(isLoading = false) }
                        }
                    }
                }
            }

            is WardrobeProductClicked ->
                viewModel.postCommand(
                    ActionOrdersMenuToProductCard(
                        productSku = viewModel.products?.firstOrNull { it.sku == event.sku }?.parentSku
                    )
                )

            is WardrobeSimilarProductsClicked ->
                viewModel.products?.firstOrNull { it.sku == event.sku }
                    ?.product
                    ?.recommendedCategory
                    ?.let { category ->
                        viewModel.postCommand(
                            newPromotionModel(category.id, category.name)
                        )
                    }
        }
    }
}
