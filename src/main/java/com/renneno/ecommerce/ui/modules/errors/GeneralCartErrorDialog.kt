/*
 * Shows a cart error message taken from the navigation arguments in a data-bound dialog. Tapping
 * either the button or the icon sends the user back. Both taps share one exit path, and its target
 * depends on the isBackMode argument.
 */
package com.renneno.ecommerce.ui.modules.errors

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ErrorBaseBinding as DialogCartSummaryErrorBinding
import ui.base.BindingDialogFragment as BaseBindingDialog
import ui.cart.GeneralCartErrorDialogArgs
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class GeneralCartErrorDialog : BaseBindingDialog(R.layout.dialog_cart_summary_error) {

    private val navArgsLazy = navArgs<GeneralCartErrorDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast gives access to the error setter and to the button and icon views; it throws
        // at runtime if the binding is of another type.
        val binding = binding as DialogCartSummaryErrorBinding
        binding.setError(navArgsLazy.value.errorMessage)
        binding.button.setOnClickListener {
            navigateBackToCart()
        }
        // The icon leads to the same exit as the button.
        binding.icon.setOnClickListener {
            navigateBackToCart()
        }
    }

    private fun navigateBackToCart() {
        // The isBackMode argument picks the exit: true pops just this dialog, false follows
        // action_pop_to_cart to return to the cart destination.
        if (navArgsLazy.value.isBackMode) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_pop_to_cart),
                null
            )
        }
    }
}
