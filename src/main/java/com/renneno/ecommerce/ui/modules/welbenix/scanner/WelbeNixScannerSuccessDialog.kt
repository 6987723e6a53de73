/*
 * Shows the scanner success screen in a Compose-based fragment and gives it two navigation
 * callbacks: one returns to the previous destination, the other opens the coupon list through a
 * fixed navigation action.
 */
package com.renneno.ecommerce.ui.modules.welbenix.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.com.renneno.ecommerce.R
import ui.base.ComposeBaseFragment as ComposeFragment
import scannersuccess.ScannerSuccessContent
import androidx.navigation.NavOptions

class WelbeNixScannerSuccessDialog : ComposeFragment() {

    @Composable
    override fun FragmentContent() {
        // Function references are passed, so the composable can trigger navigation without holding
        // the nav controller.
        ScannerSuccessContent(
            navigateBack = ::navigateBack,
            navigateToCoupons = ::navigateToCoupons,
        )
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateToCoupons() {
        // Navigates to the coupon list with no extra navigation options.
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_clothes_machine_scanner_success_to_coupon_list), null as NavOptions?)
    }
}
