/*
 * Passes any throwable raised while refreshing cities by postcode to the view model's handleError.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import kotlinx.coroutines.flow.FlowCollector

private class AutoRefreshCitiesByPostcodeErrorHandler(
    val viewModel: DonationAddressViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        this.viewModel.handleError(throwable)
    }
}
