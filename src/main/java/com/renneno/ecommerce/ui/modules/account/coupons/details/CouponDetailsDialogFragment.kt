/*
 * Shows coupon details by composing CouponDetailsDialog with CouponDetailsViewModel. Once the view
 * exists, it expands the bottom sheet and then subscribes to four view model streams. Each stream
 * gets its own CouponDetailsEventHandler.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import account.coupons.CouponDetailsEventHandler
import account.coupons.HiltCouponDetailsDialogFragment
import app.ui.fragment.BaseFragment.Companion.expandBottomSheet

class CouponDetailsDialogFragment : HiltCouponDetailsDialogFragment() {

    /**
     * Lazily created on first access and scoped to this fragment; getBaseViewModel hands this same
     * instance to the base class.
     */
    private val viewModel by viewModels<CouponDetailsViewModel>()
    override fun getBaseViewModel(): CouponDetailsViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()
        // All four collections use viewLifecycleOwner, so they are tied to the view's lifecycle
        // rather than the fragment's.
        with(viewLifecycleOwner) {
            // The handler's second argument, 0 to 3, is the only thing telling the four otherwise
            // identical handlers apart.
            getBaseViewModel().events.collectWithLifecycle(
                this,
                collector = CouponDetailsEventHandler(this@CouponDetailsDialogFragment, 0)
            )
            getBaseViewModel().navigationEvents.collectWithLifecycle(
                this,
                collector = CouponDetailsEventHandler(this@CouponDetailsDialogFragment, 1)
            )
            getBaseViewModel().dialogEvents.collectWithLifecycle(
                this,
                collector = CouponDetailsEventHandler(this@CouponDetailsDialogFragment, 2)
            )
            getBaseViewModel().messages3.collectWithLifecycle(
                this,
                collector = CouponDetailsEventHandler(this@CouponDetailsDialogFragment, 3)
            )
        }
    }

    @Composable
    override fun renderContent() {
        CouponDetailsDialog(viewModel = getBaseViewModel())
    }
}
