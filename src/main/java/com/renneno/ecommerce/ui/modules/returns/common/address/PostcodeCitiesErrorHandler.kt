/*
 * Forwards a postcode-cities failure to the view model's error handler and ignores the collector.
 */
package com.renneno.ecommerce.ui.modules.returns.common.address

private class PostcodeCitiesErrorHandler(private val viewModel: ReturnsAddressViewModel) {

    suspend operator fun invoke(collector: Any?, throwable: Throwable) {
        viewModel.handleError(throwable)
    }

}
