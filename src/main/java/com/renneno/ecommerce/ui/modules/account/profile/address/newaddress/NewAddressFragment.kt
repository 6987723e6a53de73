/*
 * Shows the new-address form in a fragment. It hands the fragment-scoped view model to the base
 * class, renders the Compose screen, and observes two streams tied to the view's lifecycle:
 * loading changes go to the inherited handler, and each retries emission pops the back stack.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import app.account.change.NewAddressFragmentBase
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class NewAddressFragment : NewAddressFragmentBase() {

    private val newAddressViewModel by viewModels<NewAddressViewModel>()

    /**
     * The getter returns the same instance the screen uses, so the base class and the UI act on
     * one view model.
     */
    override val viewModel: BaseViewModel get() = newAddressViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newAddressViewModel.loadingState.observe(viewLifecycleOwner, ::onLoadingStateChange)
        // A saved address (the view model's retry) leaves the form for the address list.
        newAddressViewModel.retries.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    @Composable
    override fun handleNavigation() {
        NewAddressScreen(newAddressViewModel)
    }
}
