/*
 * Error callback for a search stream that passes each received Throwable to the view model's
 * processError.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysearch

internal class AvailabilitySearchViewModelInitializeSearchStream2(
    private val viewModel: AvailabilitySearchViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.processError(p1)
    }
}
