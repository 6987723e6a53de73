/*
 * Shows the add-coupon screen by binding its data-bound layout to a Hilt-provided
 * CouponAddViewModel once the view exists, so the layout reads and triggers the view model
 * directly.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCouponAddBinding

@AndroidEntryPoint
class CouponAddFragment : Hilt_CouponAddFragment(R.layout.fragment_coupon_add) {

    override val viewModel: CouponAddViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as FragmentCouponAddBinding

        // The view's lifecycle owner lets the layout's LiveData bindings update only while this
        // view is alive and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
