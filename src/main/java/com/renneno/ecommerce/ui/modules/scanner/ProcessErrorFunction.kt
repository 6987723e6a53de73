package com.renneno.ecommerce.ui.modules.scanner

/**
 * Forwards errors of the EAN lookup to the view model's error handling.
 */
private class ProcessErrorFunction(
    private val model: ScannerViewModel,
) : Function1<Throwable, Unit> {
    /**
     * Holds the view model strongly, so it lives as long as this handler.
     */
    override fun invoke(error: Throwable) {
        model.processError(error)
    }
}
