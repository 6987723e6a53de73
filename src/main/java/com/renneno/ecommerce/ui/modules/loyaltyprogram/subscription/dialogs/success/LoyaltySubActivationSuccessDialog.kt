/*
 * Shows a success dialog for loyalty subscription activation. It binds its layout to
 * LoyaltySubActivationViewModel and turns off dismissal by back press or outside tap. It also sets
 * the window background to transparent on each start.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.success

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseSubscriptionDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogLoyaltySubActivationSuccessBinding
import loyaltysubscription.LoyaltySubActivationViewModel

@AndroidEntryPoint
internal class LoyaltySubActivationSuccessDialog :
    BaseSubscriptionDialogFragment<DialogLoyaltySubActivationSuccessBinding>(R.layout.dialog_loyalty_sub_activation_success) {
    override val viewModel by viewModels<LoyaltySubActivationViewModel>()

    override fun onStart() {
        // The transparent background is set before the base onStart runs.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the base setup, so the dialog can't be cancelled by back press or by a tap
        // outside it.
        isCancelable = false
        // The lifecycle owner lets LiveData expressions in the layout refresh. vm exposes the view
        // model to the layout's bindings.
        binding<DialogLoyaltySubActivationSuccessBinding>().apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
    }
}
