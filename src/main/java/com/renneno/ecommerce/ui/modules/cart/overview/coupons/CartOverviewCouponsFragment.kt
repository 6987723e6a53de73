/*
 * Hosts the coupons screen in a fragment. On each event from the view model's jobTracker, it shows
 * a progress bottom sheet and sends an empty result under "cart_discount_coupon_result" to the
 * parent fragment manager.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.coupons.HiltFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CartOverviewCouponsFragment :
    HiltFragmentBase() {

    override val viewModel by viewModels<CartOverviewCouponsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.jobTracker.observeEvent(viewLifecycleOwner) {
            ProgressBottomDialogFragment.newInstance()
                .show(parentFragmentManager, ProgressBottomDialogFragment.TAG)
            // Bundle.EMPTY carries no data, so a listener for this key learns only that the event
            // fired.
            parentFragmentManager.setFragmentResult("cart_discount_coupon_result", Bundle.EMPTY)
        }
    }

    @Composable
    override fun handleNavigation() {
        CartOverviewCouponsScreen(viewModel)
    }
}
