/*
 * Lets the view model's onEvent be passed wherever a callback from event to Unit is expected,
 * forwarding each event unchanged.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsEvent

class AmbassadorDetailsScreenEventHandler(
    private val viewModel: AmbassadorDetailsViewModel,
) : (AmbassadorDetailsEvent) -> Unit {
    override fun invoke(event: AmbassadorDetailsEvent) {
        viewModel.onEvent(event)
    }
}
