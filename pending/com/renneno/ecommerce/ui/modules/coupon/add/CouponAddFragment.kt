/*
 * Shows the coupon entry screen: BaseFragment inflates fragment_coupon_add, Hilt supplies
 * CouponAddViewModel, and it is bound to the layout.
 */
package com.renneno.ecommerce.ui.modules.coupon.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCouponAddBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CouponAddFragment : BaseFragment<FragmentCouponAddBinding>(R.layout.fragment_coupon_add) {

    override val viewModel: CouponAddViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData expressions in the layout then follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
