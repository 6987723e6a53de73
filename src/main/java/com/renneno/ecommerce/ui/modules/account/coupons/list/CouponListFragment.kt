/*
 * Hosts the coupon list Compose screen backed by a CouponListViewModel. It also listens for a
 * fragment result under "coupon_merge_request_key" and passes the coupons in that bundle on as a
 * MergeCouponsByUserNavArgs navigation result, so the merge outcome reaches the screen that opened
 * this list.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.list

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import app.account.coupons.CouponListHiltBase
import androidx.fragment.app.setFragmentResultListener
import com.renneno.ecommerce.data.api.models.Coupon

class CouponListFragment : CouponListHiltBase() {
    override val viewModel: CouponListViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        CouponListScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered in onViewCreated, after super, so the listener is tied to this fragment's
        // lifecycle and receives a result set while the fragment was stopped once it starts again.
        setFragmentResultListener(
            "coupon_merge_request_key"
        ) { requestKey, bundle ->
            if (requestKey == "coupon_merge_request_key") {
                // The !! throws a NullPointerException if the bundle has no coupon list under
                // COUPON_TO_MERGE_WITH_KEY.
                val couponToMerge = bundle.getParcelableArrayListStatic<Coupon>(
                    AccountCoupons.COUPON_TO_MERGE_WITH_KEY
                )!!

                setNavigationResult(
                    MergeCouponsByUserNavArgs(
                        couponToMerge
                    )
                )
            }
        }
    }
}
