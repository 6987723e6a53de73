package com.renneno.ecommerce.ui.modules.account.portimao.info

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

// Declared nowhere; written from the Portimao info's check-in button (no import names another package).

/** What the scanner is opened for; the scanner itself reads no such argument. */
enum class ScannerScreenData { PORTIMAO_CHECK_IN }

object AppNavDirections {
    /** The app's global action to the scanner, carrying [screenData] as `screenData`. */
    fun appToScannerAction(screenData: ScannerScreenData): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_scanner
        override val arguments = Bundle().apply { putString("screenData", screenData.name) }
    }
}
