package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import returns.shipping.ui.ReturnShippingMethodFragmentBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ReturnShippingMethodFragment : ReturnShippingMethodFragmentBase() {

    /**
     * The view model is scoped to this fragment, so its selection and loaded methods last only as
     * long as this fragment's own view-model store.
     */
    override val viewModel: ReturnShippingMethodViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        // The screen receives the same view model instance that the base observes, so commands
        // and UI state come from one source.
        ReturnShippingMethodScreen(viewModel)
    }
}
