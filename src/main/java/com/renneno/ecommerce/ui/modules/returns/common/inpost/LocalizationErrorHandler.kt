/*
 * Acts as a (Throwable) -> Unit whose only job is passing the received error on to the view
 * model's processError.
 */
package com.renneno.ecommerce.ui.modules.returns.common.inpost

internal class LocalizationErrorHandler(
    private val receiver: ReturnsInpostViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.processError(error)
    }
}
