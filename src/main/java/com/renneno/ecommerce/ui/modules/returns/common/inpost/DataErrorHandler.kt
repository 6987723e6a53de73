/*
 * Wraps the view model's processError as a (Throwable) -> Unit so any error passed in is handed
 * over as is.
 */
package com.renneno.ecommerce.ui.modules.returns.common.inpost

internal class DataErrorHandler(
    private val receiver: ReturnsInpostViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.processError(error)
    }
}
