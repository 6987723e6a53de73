/*
 * Zero-argument callback that forwards each invocation to the view model's showInPostInstructions.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

internal class GetInstructionsForGuestInPostWithLabel(private val viewModel: ReturnsSuccessViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.showInPostInstructions()
    }
}
