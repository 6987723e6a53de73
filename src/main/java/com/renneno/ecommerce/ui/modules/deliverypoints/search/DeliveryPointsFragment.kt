/*
 * Hosts the delivery-points search screen, creating its view model lazily through viewModels and
 * giving it both to the base class and to DeliveryPointsScreen. Once the view exists, each value
 * from the view model's events flow becomes a fragment result.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.deliverypoints2.DeliveryPointsFragmentBase
import kotlinx.coroutines.launch

class DeliveryPointsFragment : DeliveryPointsFragmentBase() {

    private val viewModelLazy = viewModels<DeliveryPointsViewModel>()

    override val viewModel: BaseViewModel get() = viewModelLazy.value

    @Composable
    override fun handleNavigation() {
        DeliveryPointsScreen(viewModelLazy.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventFlow = viewModelLazy.value.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED. The payload is
            // always Bundle.EMPTY under "delivery_points_fragment_result", so only the signal
            // matters.
            eventFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { setFragmentResult("delivery_points_fragment_result", Bundle.EMPTY) }
        }
    }

}
