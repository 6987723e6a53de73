/*
 * Opens the delivery-point search preset to DPD points. Because the class is a () -> Unit, an
 * instance can be passed wherever a no-argument callback is expected.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import navigation.DeliveryPointsNavDirections

internal class RmaSuccessGuestDpdPickupInstructions(
    private val viewModel: RmaSuccessViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(
            DeliveryPointsNavDirections(
                DeliveryPointsNavArgs(DeliveryPointKind.DPD),
            ),
        )
    }
}
