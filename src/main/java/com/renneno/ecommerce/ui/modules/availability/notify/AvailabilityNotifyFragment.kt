package com.renneno.ecommerce.ui.modules.availability.notify

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import availability.AvailabilityNotifyResultHandler
import availability.AvailabilityNotifyViewModel
import availability.HiltAvailabilityNotifyFragmentBase

/**
 * The Compose version of the notify form (declared nowhere; written from its Hilt base, which injects its analytics,
 * and AvailabilityNotifyResultHandler, which reads its view model, takes the size chooser's result and recomposes its
 * Content). No route leads to it: the graph's availability_notify_fragment is the data-binding form.
 */
class AvailabilityNotifyFragment : HiltAvailabilityNotifyFragmentBase() {

    override val viewModel: AvailabilityNotifyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The size chooser's chosen size (the handler's result mode).
        setFragmentResultListener("size_chooser_selected", AvailabilityNotifyResultHandler(this))
    }

    @Composable
    fun Content() = AvailabilityNotifyScreen(viewModel)

    @Composable
    override fun handleNavigation() = Content()
}
