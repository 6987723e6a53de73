/*
 * Hosts the shipping-method screen: the fragment-scoped ClaimShippingMethodViewModel is given to
 * the base class as viewModel and passed to ClaimShippingMethodScreen from handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.rma3.ClaimShippingMethodHiltBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ClaimShippingMethodFragment : ClaimShippingMethodHiltBase() {

    private val viewModelDelegate: ClaimShippingMethodViewModel by viewModels()

    override val viewModel: BaseViewModel get() = viewModelDelegate

    @Composable
    override fun handleNavigation() {
        ClaimShippingMethodScreen(viewModelDelegate)
    }
}
