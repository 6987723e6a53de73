/*
 * Callable that forwards each Throwable it receives to the view model's processError.
 */
package com.renneno.ecommerce.ui.modules.reviewadd

class ProcessErrorReference(private val viewModel: ReviewAddViewModel): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.processError(p1)
    }
}
