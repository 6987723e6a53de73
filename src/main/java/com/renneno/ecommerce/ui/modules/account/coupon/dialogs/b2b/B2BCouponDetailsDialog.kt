/*
 * Shows coupon details through data binding against a Hilt view model and reacts to that model's
 * one-shot events. A coupon event pops the navigation back stack, and an applied event dismisses
 * the dialog.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.b2b

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import basevmdialog.BaseViewModelDialog
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogB2bCouponDetailsBinding

@AndroidEntryPoint
class B2BCouponDetailsDialog : BaseViewModelDialog(R.layout.dialog_b2b_coupon_details) {

    override val viewModel by viewModels<B2BCouponDetailsViewModel>()
    override fun isToolbarEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val detailsBinding = binding as DialogB2bCouponDetailsBinding
        // Bound LiveData in the layout only updates once a lifecycle owner is set; using the
        // view's lifecycle stops the updates when the view is destroyed.
        detailsBinding.lifecycleOwner = viewLifecycleOwner
        detailsBinding.viewModel = viewModel

        viewModel.coupon.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        viewModel.applied.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
