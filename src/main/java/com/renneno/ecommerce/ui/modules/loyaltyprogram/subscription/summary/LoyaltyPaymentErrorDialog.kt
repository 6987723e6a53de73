/*
 * Shows a dialog that can only be closed through its own buttons. The negative and try-again
 * buttons both just dismiss it. The contact-us button first navigates to the contact screen,
 * passing ContactFragment.PAYMENT_ERROR_SOURCE as the source, and then dismisses.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltyPaymentErrorBinding

@AndroidEntryPoint
class LoyaltyPaymentErrorDialog :
    BaseDialogFragment<LoyaltyPaymentErrorBinding>(R.layout.loyalty_payment_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the dialog do nothing, so the user has to choose one of
        // the buttons.
        isCancelable = false
        binding.buttonNegative.setOnClickListener { dismiss() }
        binding.buttonTryAgain.setOnClickListener { dismiss() }
        binding.buttonContactUs.setOnClickListener {
            findNavController().navigateToContactWithSourceArgument(
                source = ContactFragment.PAYMENT_ERROR_SOURCE
            )
            dismiss()
        }
    }
}
