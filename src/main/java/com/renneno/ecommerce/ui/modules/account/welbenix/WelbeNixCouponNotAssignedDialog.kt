/*
 * Shows the coupon-not-assigned dialog, which can be closed only through its two buttons. The home
 * button always opens the dashboard. The main button opens the dashboard when no library id is
 * stored in the injected preferences, and otherwise goes to the product-selected destination.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.DashboardDirections
import clothesmachinecoupon.CouponNotAssignedContent
import clothesmachinecoupon.CouponNotAssignedFragmentBase
import clothesmachinecoupon.ProductSelectedEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import preferences.PreferencesRepository

@AndroidEntryPoint
class WelbeNixCouponNotAssignedDialog : CouponNotAssignedFragmentBase() {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog are ignored, so the user must pick one of the
        // two buttons.
        isCancelable = false
    }

    @Composable
    override fun FragmentContent() {
        CouponNotAssignedContent(
            onHomeButtonClick = ::navigateToDashboard,
            onMainButtonClick = ::onButtonClick,
        )
    }

    private fun navigateToDashboard() {
        findNavController().navigate(DashboardDirections())
    }

    private fun onButtonClick() {
        // A blank library id means there is no product flow to continue, so the main button
        // behaves like the home button.
        if (preferencesRepository.libraryId.isBlank()) {
            findNavController().navigate(DashboardDirections())
        } else {
            findNavController().navigate(ProductSelectedEvent())
        }
    }
}
