/*
 * Shows a blocking payment-processing error dialog bound to a SubscriptionViewModel, and tells the
 * parent screen to reload subscription status when it closes. onViewCreated hooks the view
 * lifecycle owner and view model into the data-bound layout. onDismiss posts a fragment result to
 * parentFragmentManager. onStart makes the window background transparent before the base class
 * starts the dialog.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error

import databinding.SubPaymentProcessingErrorBinding
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.dialogs.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LoyaltySubPaymentProcessingErrorDialog :
    BaseDialogFragment<SubPaymentProcessingErrorBinding, SubscriptionViewModel>(R.layout.sub_payment_processing_error) {

    override val vm: SubscriptionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and taps outside cannot close it, so it closes only through an explicit
        // dismiss, which still reaches onDismiss.
        isCancelable = false

        binding.apply {
            // Binding to viewLifecycleOwner ties layout-bound observable values to the view's
            // lifetime rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            vm = this@LoyaltySubPaymentProcessingErrorDialog.vm
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the parent to reload the subscription status once this dialog is closed.
        val bundle = ResultBundles.forceRefreshSubscriptionStatus()
        // The parent only receives this result if it listens for the same key string on the same
        // fragment manager.
        parentFragmentManager.setFragmentResult(
            "force_refresh_subscription_status",
            bundle
        )
    }

    override fun onStart() {
        // 0.toDrawable() gives a fully transparent color, so only the layout's own shapes show
        // around the dialog.
        dialog?.window?.setBackgroundDrawable(0.toDrawable())
        super.onStart()
    }
}
