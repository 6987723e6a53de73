/*
 * Success callback for the showroom load: the received list of showrooms becomes the view model's
 * results LiveData value.
 */
package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

import com.renneno.ecommerce.data.api.models.Showroom

internal class AvailabilityShowroomViewModelLoadData4(
    val viewModel: AvailabilityShowroomViewModel
) : Function1<List<Showroom>, Unit> {
    override fun invoke(it: List<Showroom>) {
        viewModel.results.value = it
    }
}
