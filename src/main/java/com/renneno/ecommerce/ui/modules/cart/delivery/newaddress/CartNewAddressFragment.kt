/*
 * Shows the new-address step of cart delivery as a Compose screen: Content draws
 * CartNewAddressContent from the view model, and onViewCreated watches two view model streams. A
 * new address state moves the user on to scheduling, and an error message shows as a short
 * snackbar.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.newaddress

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import composeui.BaseFragment
import com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.ScheduledDeliveryStartArgs
import com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.findNavControllerOrNull
import com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.navigateOnce
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CartNewAddressFragment :
    BaseFragment() {

    override val viewModel: CartNewAddressViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state goes into the bundle under ScheduledDeliveryStartArgs.KEY; when
        // findNavControllerOrNull gives null, the safe call skips navigation.
        viewModel.newAddressState.observe(viewLifecycleOwner) {
            findNavControllerOrNull()?.navigateOnce(
                R.id.cart_to_schedule,
                bundleOf(ScheduledDeliveryStartArgs.KEY to it),
            )
        }
        // requireView is safe to call here because the observer is tied to viewLifecycleOwner, so
        // it only runs while the view exists.
        viewModel.newAddressError.observe(viewLifecycleOwner) { message ->
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    @Composable
    override fun Content() {
        CartNewAddressContent(viewModel)
    }
}
