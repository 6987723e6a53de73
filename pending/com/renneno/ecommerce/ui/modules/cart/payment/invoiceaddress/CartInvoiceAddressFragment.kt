package com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress

import address.ComposeFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class CartInvoiceAddressFragment : ComposeFragment() {

    /**
     * Scoped to this fragment, unlike the cart dialog's view model, which is shared across the
     * cart graph.
     */
    private val viewModel: CartInvoiceAddressViewModel by viewModels()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            isLoading.observe(viewLifecycleOwner) {
                // A null loading value counts as loading, so the progress indicator shows until
                // the view model reports otherwise.
                setFeatureProgressVisible(it ?: true)
            }
            cartUpdatedEvent.observe(viewLifecycleOwner) {
                // The cart is reloaded through the activity view model so screens outside this
                // fragment see the updated cart.
                activityViewModel.reloadCart()
            }
        }
    }

    @Composable
    override fun Content() {
        CartInvoiceAddressScreen(viewModel)
    }
}
