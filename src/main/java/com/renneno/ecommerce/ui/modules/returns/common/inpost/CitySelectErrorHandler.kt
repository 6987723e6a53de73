/*
 * Forwards every Throwable it is invoked with straight to the view model's processError, for use
 * where a (Throwable) -> Unit is expected.
 */
package com.renneno.ecommerce.ui.modules.returns.common.inpost

internal class CitySelectErrorHandler(
    private val receiver: ReturnsInpostViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.processError(error)
    }
}
