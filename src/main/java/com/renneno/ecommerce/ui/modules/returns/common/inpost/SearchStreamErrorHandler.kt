/*
 * Sends any error it is invoked with on to the view model's processError, fitting a (Throwable) ->
 * Unit slot.
 */
package com.renneno.ecommerce.ui.modules.returns.common.inpost

internal class SearchStreamErrorHandler(
    private val receiver: ReturnsInpostViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.processError(error)
    }
}
