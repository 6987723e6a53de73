/*
 * Shows the cart login screen. It binds its data-bound layout to a CartLoginViewModel and to the
 * view's lifecycle, and does nothing more itself.
 */
package com.renneno.ecommerce.ui.modules.cartlogin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import pl.com.renneno.ecommerce.R
import base.BaseFragment
import app.databinding.FragmentCartLoginBinding

class CartLoginFragment :
    BaseFragment<FragmentCartLoginBinding, CartLoginViewModel>(R.layout.fragment_cart_login) {

    override val viewModel: CartLoginViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The view lifecycle owner lets LiveData-backed binding expressions stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartLoginFragment.viewModel
        }
    }
}
