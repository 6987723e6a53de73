/*
 * Hosts the coupon-groups screen: the fragment obtains a fragment-scoped view model, registers a
 * size-chooser result listener once the view exists, and renders the Compose screen from that view
 * model.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.coupon2.CouponGroupsHiltFragment
import app.util.FragmentResultBus

internal class CouponGroupsFragment : CouponGroupsHiltFragment() {

    override val viewModel: CouponGroupsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are matched by this string key, so the sending screen must publish under the
        // same key; registering after super lets the base setup run first.
        FragmentResultBus.setResultListener(
            this,
            "size_chooser_selected",
            CouponGroupsSizeChooserListener(this),
        )
    }

    @Composable
    override fun handleNavigation() {
        CouponGroupsScreen(viewModel)
    }
}
