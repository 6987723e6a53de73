/*
 * Zero-argument callback that, when invoked, calls the view model's showDhlPopInstructions.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

internal class GetInstructionsForLoggedInDhlPopWithoutLabel(private val viewModel: ReturnsSuccessViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.showDhlPopInstructions()
    }
}
