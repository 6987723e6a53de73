/*
 * Shows a dialog whose layout is bound to a Hilt-provided view model. Binding is wired in
 * onViewCreated, after the base class has set it up. Any event the view model emits closes the
 * dialog.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.dialogs.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogLoyaltyRegulationsBinding

// 2131558449 is the dialog's layout resource
@AndroidEntryPoint
class LoyaltyRegulationsDialog :
    BaseDialogFragment<DialogLoyaltyRegulationsBinding, LoyaltyRegulationsViewModel>(2131558449) {

    override val viewModel: LoyaltyRegulationsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Setting the lifecycle owner lets LiveData used in the layout refresh while the view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@LoyaltyRegulationsDialog.viewModel
        }

        // Every emission dismisses the dialog, whatever it carries. Tying the observer to the view
        // lifecycle stops delivery once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
