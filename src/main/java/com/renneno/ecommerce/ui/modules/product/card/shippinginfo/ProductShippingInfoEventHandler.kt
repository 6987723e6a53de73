/*
 * Routes shipping-info UI events to the view model: link and closest-shop clicks become posted
 * navigation commands, and a retry click calls its retry.
 */
package com.renneno.ecommerce.ui.modules.product.card.shippinginfo

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import app.navigation5.Destinations
import shipping.ClosestShopClicked
import app.base2.ProductInfoEvent
import shipping.RetryClicked
import app.base2.UrlLinkClicked

internal class ProductShippingInfoEventHandler(private val viewModel: ProductShippingInfoViewModel) :
    (ProductInfoEvent) -> Unit {
    /**
     * Any other ProductInfoEvent type matches no branch and is ignored. A clicked URL is passed
     * unchanged to the web destination.
     */
    override fun invoke(event: ProductInfoEvent) {
        // Each event maps to one command or a retry; closest-shop always opens delivery points
        // filtered to RENNENO_STORE.
        when (event) {
            is ClosestShopClicked -> viewModel.postCommand(
                Destinations.createDeliveryPointsDestination(DeliveryPointsNavArgs(DeliveryPointKind.RENNENO_STORE))
            )
            is UrlLinkClicked -> viewModel.postCommand(Destinations.createWebDestination(event.url))
            is RetryClicked -> viewModel.retry()
        }
    }
}
