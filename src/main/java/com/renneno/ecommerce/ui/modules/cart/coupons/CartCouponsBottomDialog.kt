/*
 * Shows a bottom sheet listing coupons. The view model's coupon items feed a CouponsAdapter, and
 * its selected coupon is passed to setApplyCouponCodesFragmentResult.
 */
package com.renneno.ecommerce.ui.modules.cart.coupons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseBottomSheetFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import coupons.CouponsAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogCartCouponsBinding
import javax.inject.Inject
import app.cart5.AppPreferences as PreferencesRepository

@AndroidEntryPoint
class CartCouponsBottomDialog : BaseBottomSheetFragment(R.layout.dialog_cart_coupons) {

    private val viewModel: CartCouponsViewModel by viewModels()

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DialogCartCouponsBinding).run {
            // The binding gets the view's lifecycle owner so its layout expressions can observe
            // the view model's LiveData.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // Hilt injects fields during attach, so preferencesRepository is ready here.
        val adapter = CouponsAdapter(preferencesRepository)
        (binding as DialogCartCouponsBinding).list.run {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
        }

        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated if the view is recreated.
        viewModel.couponItems.observe(viewLifecycleOwner, adapter::setData)
        viewModel.selectedCoupon.observe(viewLifecycleOwner, ::setApplyCouponCodesFragmentResult)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

}
