/*
 * Handles a load failure by reporting the error, then rebuilding settings items without WelbeNix.
 */
package com.renneno.ecommerce.ui.modules.settings

internal class LoadForNotLoggedInError(private val viewModel: SettingsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
        viewModel.updateItems(hasWelbeNix = false)
    }
}
