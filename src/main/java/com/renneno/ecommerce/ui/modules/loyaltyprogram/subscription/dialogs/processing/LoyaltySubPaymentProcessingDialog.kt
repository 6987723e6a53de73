/*
 * Shows a blocking payment-processing dialog. Its layout uses data binding but is given no view
 * model of its own. Both the button and the payment-method view send the user to the same
 * cancel-repeat destination. onStart clears the window background before the base class starts the
 * dialog.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.processing

import databinding.SubPaymentProcessingBinding
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toDrawable
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.dialogs.BaseDialogFragment
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LoyaltySubPaymentProcessingDialog :
    BaseDialogFragment<SubPaymentProcessingBinding, BaseViewModel>(R.layout.sub_payment_processing) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancel disabled, the two click handlers below are the only ways out of this dialog
        // shown here.
        isCancelable = false

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Both listeners navigate to nav_cancel_repeat, so a tap on either view has the same
        // effect.
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.nav_cancel_repeat)

        }
        binding.payMethod.setOnClickListener {
            findNavController().navigate(R.id.nav_cancel_repeat)

        }
    }

    override fun onStart() {
        // A transparent window background lets the layout draw its own edges.
        dialog?.window?.setBackgroundDrawable(0.toDrawable())
        super.onStart()
    }

    companion object {

        const val defaultState = 0
    }
}
