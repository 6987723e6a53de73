package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.k_2
import app.cart.addresses.CartOverviewAddressesBaseFragment
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.util.FragmentResultBus

/**
 * Lists saved addresses in delivery or billing mode; picking one opens the matching edit form.
 */
class CartOverviewAddressesFragment : CartOverviewAddressesBaseFragment() {

    private val viewModel: CartOverviewAddressesViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        CartOverviewAddressesScreen(viewModel = viewModel)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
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
        // Any non-null selection opens a form, so the selection must be cleared afterwards or
        // every later state emission would navigate again.
        k_2.b(viewModel.state).observe(viewLifecycleOwner) { state ->
            state.selected?.let { address ->
                when (viewModel.modeArgument.mode) {
                    // Delivery forms also take the address counter from the state.
                    CartOverviewAddressesMode.DELIVERY -> navigate(
                        CartOverviewAddressesFragmentDirections.toAddressForm(
                            activityTitle = getString(R.string.delivery_addresses),
                            mainModel = viewModel.mainModel,
                            address = address,
                            addressCounter = state.getCounter(),
                        )
                    )
                    // Billing goes to the invoice form and passes the mode along instead of a
                    // counter.
                    CartOverviewAddressesMode.BILLING -> navigate(
                        CartOverviewAddressesFragmentDirections.toCartOverviewInvoiceForm(
                            activityTitle = getString(R.string.billing_invoices),
                            mainModel = viewModel.mainModel,
                            address = address,
                            mode = viewModel.modeArgument.mode,
                        )
                    )
                }
            }
        }
    }
}
