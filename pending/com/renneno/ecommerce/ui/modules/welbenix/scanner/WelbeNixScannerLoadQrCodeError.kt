package com.renneno.ecommerce.ui.modules.welbenix.scanner

import navaction.NavigationAction
import navgraph.ClothesMachineDirections
import pl.com.renneno.ecommerce.R

/**
 * Any load failure, whatever its cause, navigates to the shared clothes machine error screen.
 */
private class WelbeNixScannerLoadQrCodeError(val viewModel: WelbeNixScannerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val navigationEvent = viewModel.navigationEvent
        // Reads the directions holder before navigating
        ClothesMachineDirections.value
        navigationEvent.j(NavigationAction(R.id.action_to_welbeNixError))
    }
}
