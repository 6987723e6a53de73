/*
 * A single shared instance, exposed through its companion, acts as a Showroom callback whose
 * invoke body contains no statements.
 */
package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

import com.renneno.ecommerce.data.api.models.Showroom

// singleton
internal class AvailabilityShowroomAdapterOnAvailabilityNotifyClickListener1 : (Showroom) -> Unit {
    override fun invoke(it: Showroom) {
        
    }

    companion object {
        val instance = AvailabilityShowroomAdapterOnAvailabilityNotifyClickListener1()
    }
}
