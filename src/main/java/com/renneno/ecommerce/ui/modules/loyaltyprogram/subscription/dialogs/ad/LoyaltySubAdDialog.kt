/*
 * Shows the loyalty subscription ad dialog, binding its view model to the layout once the view
 * exists and clearing the window background when the dialog starts.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.ad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseSubscriptionDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltySubAdBinding
import loyaltysubad.LoyaltySubAdViewModel

@AndroidEntryPoint
class LoyaltySubAdDialog : BaseSubscriptionDialogFragment<LoyaltySubAdBinding>(R.layout.loyalty_sub_ad) {

    override val viewModel: LoyaltySubAdViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@LoyaltySubAdDialog.viewModel
        }
    }

    override fun onStart() {
        // The window background is set to transparent before super.onStart runs, so only the
        // layout's own drawing shows; a null dialog or window skips this through the safe calls.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }
}
