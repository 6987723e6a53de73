/*
 * Passes any error from the postcode-cities stream straight to the view model's onError.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

internal class PostcodeCitiesObserverErrorBlock(
    private val viewModel: RmaAddressViewModel,
) {
    suspend operator fun invoke(it: Throwable) {
        viewModel.onError(it)
    }

}
