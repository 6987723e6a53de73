/*
 * Success callback for the scanner's QR load: the response is not read, and navigationEvent is set
 * to WelbeNixQrAction(true) whatever the server returned.
 */
package com.renneno.ecommerce.ui.modules.welbenix.scanner

import com.renneno.ecommerce.data.api.models.WelbeNixQrResponse
import navdirections.WelbeNixQrAction
import navgraph.ClothesMachineDirections

internal class WelbeNixScannerLoadQrCodeSuccess(val viewModel: WelbeNixScannerViewModel) : (WelbeNixQrResponse) -> Unit {
    override fun invoke(response: WelbeNixQrResponse) {
        val navigationEvent = viewModel.navigationEvent
        // Reads the directions holder before navigating
        ClothesMachineDirections.value
        navigationEvent.setValue(WelbeNixQrAction(true))
    }
}
