/*
 * Routes Fornal screen events to the view model. Back defers to goBack. ToggleMode flips the mode
 * flag in the shared state and then launches toggleFornalMode under the "toggleFornalMode" tag
 * with the global loader shown.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal

import fornal.FornalEvent
import fornal.FornalModeState
import kotlinx.coroutines.flow.update

class FornalEventHandler(
    private val viewModel: FornalViewModel,
) : (FornalEvent) -> Unit {

    override fun invoke(event: FornalEvent) = onFornalEvent(event)

    fun onFornalEvent(event: FornalEvent) {
        when (event) {
            FornalEvent.Back -> viewModel.goBack()
            FornalEvent.ToggleMode -> {
                // The flag is flipped in the state before the request runs, so the fragment's
                // collector reacts at once rather than after toggleFornalMode finishes.
                viewModel.mutableFornalModeState.update { FornalModeState(true, !it.isFornalModeEnabled) }
                viewModel.launchRequest(
                    operationTag = "toggleFornalMode",
                    showGlobalLoader = true,
                ) { viewModel.toggleFornalMode() }
            }
        }
    }
}
