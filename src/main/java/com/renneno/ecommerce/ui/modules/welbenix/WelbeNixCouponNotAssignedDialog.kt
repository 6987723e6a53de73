/*
 * Shows a dialog, which cannot be cancelled, saying no coupon was assigned. Closing it always
 * opens the dashboard. The action button checks the coupon code stored in preferences and opens
 * either the dashboard or the coupon form.
 */
package com.renneno.ecommerce.ui.modules.welbenix

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import welbenix.ComposeCouponNotAssignedDialog
import welbenix.CouponFormDirection
import welbenix.CouponNotAssignedContent
import dagger.hilt.android.AndroidEntryPoint
import directions.DashboardDirection
import javax.inject.Inject
import preferences.PreferencesRepository

@AndroidEntryPoint
class WelbeNixCouponNotAssignedDialog : ComposeCouponNotAssignedDialog() {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off cancelling stops back presses and outside taps from dismissing the dialog,
        // so the user must leave through one of the two handlers.
        isCancelable = false
    }

    @Composable
    override fun FragmentContent() {
        CouponNotAssignedContent(
            onClose = ::navigateToDashboard,
            onButtonClick = ::onButtonClick,
        )
    }

    private fun navigateToDashboard() {
        findNavController().navigate(DashboardDirection())
    }

    private fun onButtonClick() {
        // An empty or whitespace-only code such as "  " counts as blank and leads to the
        // dashboard; any other code reopens the coupon form.
        if (preferencesRepository.couponCode.isBlank()) {
            findNavController().navigate(DashboardDirection())
        } else {
            findNavController().navigate(CouponFormDirection())
        }
    }
}
