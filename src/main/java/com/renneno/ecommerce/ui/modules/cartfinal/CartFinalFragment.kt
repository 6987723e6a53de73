/*
 * Binds the final cart screen to its view model and, while the view exists, takes over the system
 * back action: back no longer leaves the screen but writes a button state with the primary button
 * enabled and the secondary one disabled.
 */
package com.renneno.ecommerce.ui.modules.cartfinal

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import pl.com.renneno.ecommerce.R
import base.BaseFragment
import app.databinding.FragmentCartFinalBinding

class CartFinalFragment : BaseFragment<FragmentCartFinalBinding, CartFinalViewModel>(
    R.layout.fragment_cart_final
) {

    override val viewModel: CartFinalViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Registered with viewLifecycleOwner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.buttonState.value = ButtonState(
                primaryButtonEnabled = true,
                secondaryButtonEnabled = false
            )
        }
    }
}
