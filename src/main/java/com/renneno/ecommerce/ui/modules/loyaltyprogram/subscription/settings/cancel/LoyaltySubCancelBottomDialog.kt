/*
 * Shows the subscription-cancel bottom dialog, passing its layout to the base class and, once the
 * view exists, binding the navigation argument and view model into that layout.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltySubCancelBinding
import subscriptioncancel.LoyaltySubCancelBottomDialogArgs
import subscriptioncancel.LoyaltySubCancelBottomDialogBase

@AndroidEntryPoint
class LoyaltySubCancelBottomDialog : LoyaltySubCancelBottomDialogBase<LoyaltySubCancelBinding>(
    R.layout.loyalty_sub_cancel,
) {

    /**
     * Scoped to this dialog, so it survives configuration changes while the dialog stays open.
     */
    override val viewModel: LoyaltySubCancelViewModel by viewModels()
    private val args: LoyaltySubCancelBottomDialogArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arg = args.arg
        binding.viewModel = viewModel
        // Uses the view's lifecycle, so bound observables stop updating when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
