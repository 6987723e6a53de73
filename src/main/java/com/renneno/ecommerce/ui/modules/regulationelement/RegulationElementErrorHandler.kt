/*
 * Forwards every error it receives to the view model's handleError.
 */
package com.renneno.ecommerce.ui.modules.regulationelement

private class RegulationElementErrorHandler(
    private val viewModel: RegulationElementViewModel
): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.handleError(p1)
    }
}
