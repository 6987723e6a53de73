/*
 * Routes reason-screen events to the view model: a private extension handles each event, and a
 * bound function reference forwards events to it.
 */
package com.renneno.ecommerce.ui.modules.account.rma.reason

import kotlin.jvm.internal.FunctionReferenceImpl
import rmareason.BackClicked
import rmareason.ContinueClicked
import rmareason.RmaReasonEvent
import rmareason.RmaReasonNavigation
import rmareason.RmaReasonViewModel

private fun RmaReasonViewModel.onEvent(event: RmaReasonEvent) {
    when (event) {
        BackClicked -> {
            navigateBack()
        }

        ContinueClicked -> {
            // Continue navigates only when the current UI state has a product with a non-null SKU;
            // otherwise the click does nothing.
            screenState.uiState.value.product?.sku?.let { sku ->
                navigate(RmaReasonNavigation(sku, rmaDataHolder.rmaData))
            }
        }
    }
}

// Function reference bound to the view model; forwards screen events to it.
internal class RmaReasonScreenEventFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<RmaReasonEvent, Any?> {

    /**
     * The bound receiver must be a RmaReasonViewModel, or the cast throws.
     */
    override fun invoke(event: RmaReasonEvent) {
        (this.receiver as RmaReasonViewModel).onEvent(event)
    }
}
