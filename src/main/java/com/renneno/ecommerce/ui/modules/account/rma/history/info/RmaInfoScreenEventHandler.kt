/*
 * Turns each return-info event into a view-model action. Retry and Back call the view model
 * directly. ShowOrders posts a navigation to the order list, and ShowStores posts a navigation to
 * delivery points limited to the brand's own stores.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.info

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R
import app.navigation7.ActionGlobalToDeliveryPoints as ActionRmaInfoToDeliveryPoints
import rmainfo.RmaInfoEvent

/**
 * It implements the function type, so onEvent can build one and call it like a function for each
 * event.
 */
class RmaInfoScreenEventHandler(private val viewModel: RmaInfoViewModel) : (RmaInfoEvent) -> Unit {

    override fun invoke(p1: RmaInfoEvent) {
        when (p1) {
            RmaInfoEvent.Retry -> viewModel.retry()
            RmaInfoEvent.Back -> viewModel.navigateBack()
            RmaInfoEvent.ShowOrders -> viewModel.postCommand(NavigateAction(R.id.action_rma_info_to_order_list))
            RmaInfoEvent.ShowStores -> viewModel.postCommand(
                ActionRmaInfoToDeliveryPoints(
                    DeliveryPointsNavArgs(DeliveryPointKind.RENNENO_STORE)
                )
            )
        }
    }
}
