/*
 * Error callback for the showroom load that forwards each Throwable unchanged to the view model's
 * processError.
 */
package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

internal class AvailabilityShowroomViewModelLoadData3(
    private val viewModel: AvailabilityShowroomViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.processError(p1)
    }
}
