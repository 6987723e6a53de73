/*
 * Hosts the new-address form. Once the view exists, the fragment observes the view model's loading
 * flag and saved event and passes each value to its handler. Its Composable handleNavigation
 * override draws CartNewAddressScreen with the same view model.
 */
package com.renneno.ecommerce.ui.modules.cart.newaddress

import app.ui3.CartNewAddressFragmentBase
import app.ui3.CartNewAddressCallback
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class CartNewAddressFragment : CartNewAddressFragmentBase() {

    override val viewModel: CartNewAddressViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so neither
        // handler runs after the view is torn down.
        viewModel.isLoading.observe(viewLifecycleOwner, ::handleIsLoading)
        viewModel.savedEvent.observe(viewLifecycleOwner, ::handleSavedEvent)
    }

    @Composable
    override fun handleNavigation() {
        CartNewAddressScreen(viewModel)
    }

    /** While saving, the keyboard goes away; a saved address tells the address list to load again. */
    fun handleIsLoading(isLoading: Boolean) = CartNewAddressCallback(this, 1).invoke(isLoading)

    /**
     * Each emission builds a new CartNewAddressCallback with this fragment and index 0 and invokes
     * it with the Unit value.
     */
    fun handleSavedEvent(saved: Unit) = CartNewAddressCallback(this, 0).invoke(saved)
}
