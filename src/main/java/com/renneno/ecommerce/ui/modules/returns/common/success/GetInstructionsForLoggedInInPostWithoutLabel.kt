/*
 * Zero-argument callback that, when invoked, calls the view model's showInPostInstructions.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

internal class GetInstructionsForLoggedInInPostWithoutLabel(private val viewModel: ReturnsSuccessViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.showInPostInstructions()
    }
}
