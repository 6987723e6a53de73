package com.renneno.ecommerce.ui.modules.cart.newaddress

import app.ui3.CartNewAddressFragmentBase
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class CartNewAddressFragment : CartNewAddressFragmentBase() {

    override val viewModel: CartNewAddressViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated when the view is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner, ::handleIsLoading)
        viewModel.savedEvent.observe(viewLifecycleOwner, ::handleSavedEvent)
    }

    @Composable
    override fun handleNavigation() {
        CartNewAddressScreen(viewModel)
    }
}
