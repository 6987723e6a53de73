/*
 * Turns the view model's processError into a (Throwable) -> Unit callback that forwards each error
 * it receives, unchanged.
 */
package com.renneno.ecommerce.ui.modules.returns.common.inpost

internal class CitiesErrorHandler(
    private val receiver: ReturnsInpostViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.processError(error)
    }
}
