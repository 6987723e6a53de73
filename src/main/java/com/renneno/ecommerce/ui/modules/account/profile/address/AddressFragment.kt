/*
 * Hosts the address list screen: a fragment-scoped AddressViewModel backs both the base class and
 * AddressScreen.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import address.AddressFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

internal class AddressFragment : AddressFragmentBase() {

    private val viewModelDelegate by viewModels<AddressViewModel>()
    override val viewModel: BaseViewModel get() = viewModelDelegate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after every view creation, so the load is requested again whenever the view is
        // rebuilt, not only on first display.
        viewModelDelegate.loadData()
    }

    @Composable
    override fun handleNavigation() {
        AddressScreen(viewModel = viewModelDelegate)
    }
}
