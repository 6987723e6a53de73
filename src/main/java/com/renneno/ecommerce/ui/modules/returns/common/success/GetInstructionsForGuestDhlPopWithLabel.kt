/*
 * Zero-argument callback that forwards each invocation to the view model's showDhlPopInstructions.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

internal class GetInstructionsForGuestDhlPopWithLabel(private val viewModel: ReturnsSuccessViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.showDhlPopInstructions()
    }
}
