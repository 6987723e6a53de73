package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.cart.addresses.CartOverviewAddressesBaseFragment
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.util.FragmentResultBus

/**
 * Lists saved addresses in delivery or billing mode; the picked one is confirmed into the cart, or its edit form opens.
 */
class CartOverviewAddressesFragment : CartOverviewAddressesBaseFragment() {

    private val viewModelDelegate: CartOverviewAddressesViewModel by viewModels()

    private var addressRefreshSent = false

    @Composable
    override fun handleNavigation() {
        CartOverviewAddressesScreen(viewModel = viewModel)
    }

    override val viewModel: CartOverviewAddressesViewModel get() {
        return viewModelDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshes the list once the delivery address form reports a change, via retry after any
        // pending success.
        FragmentResultBus.setResultListener(
            fragment = this,
            key = "cart_delivery_address_refresh"
        ) {
            viewModel.resumeOnSuccess {
                retry()
            }
        }
        // Same refresh for the invoice form, so billing changes show up on return.
        FragmentResultBus.setResultListener(
            fragment = this,
            key = "cart_payment_invoice_key"
        ) {
            viewModel.resumeOnSuccess {
                retry()
            }
        }
        // A confirmed address is in the cart: the overview loads the cart again (its listener's key). The forms open
        // from the view model's commands (selectAddress).
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isSuccess && !addressRefreshSent) parentFragmentManager.setFragmentResult("cart_address_refresh", Bundle.EMPTY)
            addressRefreshSent = state.isSuccess
        }
    }
}
