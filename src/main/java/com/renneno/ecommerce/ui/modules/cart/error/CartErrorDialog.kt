/*
 * Shows the cart error screen inside a fragment: Compose content is drawn from a fragment-scoped
 * PaymentViewModel, the superclass view is passed through setupDialogView, and back presses go to
 * that view model's source navigation.
 */
package com.renneno.ecommerce.ui.modules.cart.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.cart.error.CartErrorDialogHilt
import app.cart.error.PaymentViewModel
import common.setupDialogView

class CartErrorDialog : CartErrorDialogHilt() {

    /**
     * The same fragment-scoped instance feeds both CartErrorScreen and the back callback, so both
     * act on one state.
     */
    override val viewModel: PaymentViewModel by viewModels()

    @Composable
    override fun renderContent() {
        CartErrorScreen(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            setupDialogView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press leads the user back to where the cart was opened from
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.navigateToSource()
        }
    }
}
