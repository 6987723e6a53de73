package com.renneno.ecommerce.ui.modules.welbenix.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.com.renneno.ecommerce.R
import scannersuccess.ComposeFragment
import scannersuccess.ScannerSuccessContent
import sx.l6_2

/**
 * Shown after a successful scan; offers going back or opening the coupon list.
 */
class WelbeNixScannerSuccessDialog : ComposeFragment() {

    @Composable
    override fun FragmentContent() {
        ScannerSuccessContent(
            navigateBack = ::navigateBack,
            navigateToCoupons = ::navigateToCoupons,
        )
    }

    private fun navigateBack() {
        // navigateUp closes this dialog and returns to the previous destination.
        findNavController().navigateUp()
    }

    private fun navigateToCoupons() {
        // Navigates to the coupon list through l6_2.b with no extra navigation options.
        l6_2.b(findNavController(), ActionOnlyNavDirections(R.id.action_clothes_machine_scanner_success_to_coupon_list), null)
    }
}
