package com.renneno.ecommerce.ui.modules.deliverypoints.map

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.deliverypoints.HiltBaseFragment
import kotlinx.coroutines.launch

class DeliveryPointsMapFragment : HiltBaseFragment() {

    override val viewModel: DeliveryPointsMapViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the view model once here so the collector below keeps one flow for the whole
        // view lifetime.
        val fetchEvents = viewModel.effects
        // Scoped to the view, not the fragment, so collection ends when the view is destroyed and
        // restarts with a new view.
        val lifecycleOwner = viewLifecycleOwner
        // Collect only while the view lifecycle is at least started
        lifecycleOwner.lifecycleScope.launch {
            fetchEvents
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleFetchEvent(it) }
        }
    }

    /** A point was chosen and saved: the screen that opened the points reads it again (the key the overview reads). */
    private fun handleFetchEvent(event: Any) = setFragmentResult("delivery_points_fragment_result", Bundle.EMPTY)

    @Composable
    override fun handleNavigation() {
        DeliveryPointsMapScreen(viewModel)
    }
}
