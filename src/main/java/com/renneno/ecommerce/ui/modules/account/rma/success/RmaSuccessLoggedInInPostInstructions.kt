/*
 * Opens the delivery-point search with the InPost kind preselected. Being a () -> Unit, an
 * instance works directly as a no-argument callback.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import navigation.DeliveryPointsNavDirections

internal class RmaSuccessLoggedInInPostInstructions(
    private val viewModel: RmaSuccessViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(
            DeliveryPointsNavDirections(
                DeliveryPointsNavArgs(DeliveryPointKind.INPOST),
            ),
        )
    }
}
