/*
 * Turns wardrobe UI events into view-model calls or navigation commands. It looks up the clicked
 * item by sku in the view model's current items. The handler is a function object, so it can be
 * passed straight in as the event callback, and invoke forwards to a private extension. A lookup
 * gives null when items is null or when no sku matches, and each branch deals with that in its own
 * way.
 */
package com.renneno.ecommerce.ui.modules.account.wardrobe

import navigation.newPromotionModel
import app.compose.wardrobe.ActionWardrobeToProductCard
import app.compose.wardrobe.AddToCartClicked
import app.compose.wardrobe.ProductClicked
import app.compose.wardrobe.SimilarProductClicked
import app.compose.wardrobe.WardrobeEvent

internal class WardrobeEventHandler(
    private val viewModel: WardrobeViewModel
) : (WardrobeEvent) -> Unit {

    override fun invoke(event: WardrobeEvent) {
        handleEvent(viewModel, event)
    }
}

private fun WardrobeEventHandler.handleEvent(
    vm: WardrobeViewModel,
    event: WardrobeEvent
) {
    when (event) {
        WardrobeEvent.Retry -> {
            vm.retry()
        }

        is ProductClicked -> {
            // With no match, the command is still posted, with a null parent sku.
            val item = vm.findItem(event.sku)
            vm.postCommand(
                ActionWardrobeToProductCard(item?.parentSku)
            )
        }

        is AddToCartClicked -> {
            val item = vm.findItem(event.sku)
            // The add runs only when sku, parent sku and product are all present. Otherwise the
            // click does nothing.
            if (item?.sku != null && item.parentSku != null && item.product != null) {
                vm.addProductToCard(item)
            }
        }

        is SimilarProductClicked -> {
            // A missing item or category ends the handling with no command posted.
            val item = vm.findItem(event.sku) ?: return
            val cat = item.product?.recommendedCategory ?: return
            vm.postCommand(
                newPromotionModel(cat.id, cat.name)
            )
        }
    }
}

/**
 * When skus repeat, the first match wins.
 */
private fun WardrobeViewModel.findItem(sku: String) = items?.find { it.sku == sku }
