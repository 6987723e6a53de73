/*
 * Hosts the cart success screen in Compose with a fragment-scoped view model. System back is
 * routed through the event handler as a Dashboard event, and an order-list event pops this
 * fragment off the back stack.
 */
package com.renneno.ecommerce.ui.modules.cart.success

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.cart.success.BaseCartSuccessFragment
import cartsuccess.CartSuccessEvent
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import androidx.activity.addCallback

class CartSuccessFragment : BaseCartSuccessFragment() {

    override val viewModel: CartSuccessViewModel by viewModels()
    /**
     * Exposes the same view model under the BaseViewModel type.
     */
    val _viewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled and tied to the view lifecycle, so while the view exists back
        // goes to the dashboard instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            CartSuccessEventHandler(viewModel)(CartSuccessEvent.Dashboard)
        }
        // Fired when the order list is opened from this screen
        viewModel.events.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    @Composable
    override fun handleNavigation() {
        CartSuccessScreen(viewModel)
    }
}
