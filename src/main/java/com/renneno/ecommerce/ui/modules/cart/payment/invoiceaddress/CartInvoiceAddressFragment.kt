/*
 * Hosts the invoice address form and relays its view model events. Once the view exists, it
 * observes the loading state and the cart-updated event on the view lifecycle. The overridden
 * handleNavigation composes the screen with the same view model instance.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress

import app.cart.invoice.CartInvoiceAddressFragmentBase
import app.util.FragmentResultBus
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class CartInvoiceAddressFragment : CartInvoiceAddressFragmentBase() {

    override val viewModel: CartInvoiceAddressViewModel by viewModels()

    /**
     * The same instance, typed as BaseViewModel.
     */
    val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            isLoading.observe(viewLifecycleOwner) {
                // Passes true until a value has been posted, so a null value counts as loading.
                onLoadingStateChange(it ?: true)
            }
            // Observed with viewLifecycleOwner, so events stop when the view is destroyed, even if
            // the fragment stays alive.
            cartUpdatedEvent.observe(viewLifecycleOwner) {
                // The checkout overview loads the cart again, so it shows the new billing address.
                FragmentResultBus.run { sendFragmentResult("cart_address_refresh", Bundle.EMPTY) }
            }
        }
    }

    @Composable
    override fun handleNavigation() {
        CartInvoiceAddressScreen(viewModel)
    }
}
