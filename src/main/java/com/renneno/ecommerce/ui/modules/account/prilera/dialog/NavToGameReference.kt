/*
 * Function object that runs the game-navigation handler when invoked.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import app.prilera.PrileRaViewModel

internal class NavToGameReference(
    private val viewModel: PrileRaViewModel,
) : () -> Unit {
    override fun invoke() = navToGame()

    private fun navToGame() {
        // The handler suspends, so it runs in the view model's scope.
        viewModel.launchInViewModelScope("send_data") {
            viewModel.onNavToGameClicked()
        }
    }
}
