/*
 * Shows the clothes machine scanner success screen as a Compose fragment and connects its two
 * callbacks to navigation, either leaving this screen or opening coupons.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.scanner

import androidx.compose.runtime.Composable
import app.jalrinia.NavigationHelper
import androidx.navigation.fragment.findNavController
import screens.ClothesMachineScannerSuccessScreen
import ui.base.ComposeBaseFragment as ComposeFragment
import screens.CouponsDestination

class WelbeNixScannerSuccessDialog : ComposeFragment() {
    @Composable
    override fun FragmentContent() {
        ClothesMachineScannerSuccessScreen(
            back = ::navigateBack,
            showCoupons = ::navigateToCoupons,
        )
    }

    private fun navigateBack() {
        // Removes only this destination from the back stack, returning to whatever screen opened
        // it.
        findNavController().popBackStack()
    }

    private fun navigateToCoupons() {
        NavigationHelper.navigate(findNavController(), CouponsDestination(), null)
    }
}
