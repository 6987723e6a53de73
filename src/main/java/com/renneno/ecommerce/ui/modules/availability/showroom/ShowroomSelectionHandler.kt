/*
 * Turns a row click into the view model's navigation call; the clicked showroom itself is not
 * used.
 */
package com.renneno.ecommerce.ui.modules.availability.showroom

import com.renneno.ecommerce.data.api.models.Showroom

class ShowroomSelectionHandler(private val fragment: AvailabilityShowroomFragment) :
    (Showroom) -> Unit {

    override fun invoke(showroom: Showroom) {
        fragment.viewModel.navigateToAvailabilityNotify()
    }
}
