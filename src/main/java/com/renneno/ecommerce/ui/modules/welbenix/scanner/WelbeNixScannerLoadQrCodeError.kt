/*
 * Failure callback for the scanner's QR load: whatever the throwable, it sends the view model to
 * the WelbeNix error destination through navigationEvent.
 */
package com.renneno.ecommerce.ui.modules.welbenix.scanner

import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import navgraph.ClothesMachineDirections
import pl.com.renneno.ecommerce.R

internal class WelbeNixScannerLoadQrCodeError(val viewModel: WelbeNixScannerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val navigationEvent = viewModel.navigationEvent
        // Reads the directions holder before navigating
        ClothesMachineDirections.value
        // rawQrCodeFormatError reuses this same path.
        navigationEvent.setValue(NavigationAction(R.id.action_to_welbeNixError))
    }
}
