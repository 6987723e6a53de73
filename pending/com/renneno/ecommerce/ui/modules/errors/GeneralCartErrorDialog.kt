package com.renneno.ecommerce.ui.modules.errors

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogCartSummaryErrorBinding
import dialogs.BaseBindingDialog
import errors.GeneralCartErrorDialogArgs
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class GeneralCartErrorDialog : BaseBindingDialog(R.layout.dialog_cart_summary_error) {

    private val navArgsLazy = navArgs<GeneralCartErrorDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the layout passed to the base class inflates to
        // DialogCartSummaryErrorBinding.
        val binding = requireBinding() as DialogCartSummaryErrorBinding
        binding.setMessage(navArgsLazy.value.message)
        // Both buttons share one exit path, so going back to the cart and plain back behave the
        // same way.
        binding.buttonGoBackToTheCart.setOnClickListener {
            navigateBackToCart()
        }
        binding.buttonBack.setOnClickListener {
            navigateBackToCart()
        }
    }

    private fun navigateBackToCart() {
        // The navigateBack argument picks the exit: true pops just this dialog, false follows
        // action_pop_to_cart to return to the cart destination.
        if (navArgsLazy.value.navigateBack) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_pop_to_cart),
                null
            )
        }
    }
}
