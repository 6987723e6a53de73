/*
 * Emits true on the view model's forcePolishSelection flow.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

internal class ForcePolishAction(private val viewModel: CountryViewModel) {

    suspend fun run() {
        viewModel.forcePolishSelection.emit(true)
    }
}
