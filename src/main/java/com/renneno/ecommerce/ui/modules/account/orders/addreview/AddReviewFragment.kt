/*
 * Hosts the add-review Compose screen and wires it to the view model. It listens for size chooser
 * results and forwards them to SizeChooserListener. It also collects two streams while the view is
 * at least STARTED: the loading flag and one-off events. Both streams feed
 * AddReviewFragmentCallback, with 0 for the loading stream and 1 for the events stream.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.util.FragmentResultBus
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.nav.reviews.AddReviewHiltFragment
import app.nav.reviews.AddReviewFragmentCallback

@AndroidEntryPoint
class AddReviewFragment : AddReviewHiltFragment() {

    override val viewModel by viewModels<AddReviewViewModel>()

    @Composable
    override fun handleNavigation() = AddReviewScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering in onViewCreated ties the listener to this fragment. The listener reads the
        // fragment's view model each time a result arrives.
        FragmentResultBus.setResultListener(this, "size_chooser_selected", SizeChooserListener(this))

        // Collected only while the view lifecycle is at least STARTED
        val stateFlow = viewModel.state.map { it.isLoading }.distinctUntilChanged()
        // map plus distinctUntilChanged passes the callback only changes of isLoading, not every
        // state emission.
        val stateOwner = viewLifecycleOwner
        // The view lifecycle scope cancels this collector when the view is destroyed, so a
        // recreated view does not stack duplicate collectors.
        stateOwner.lifecycleScope.launch {
            stateFlow.flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(AddReviewFragmentCallback(this@AddReviewFragment, 0))
        }

        val eventsFlow = viewModel.events
        val eventsOwner = viewLifecycleOwner
        // Events pass unmapped. Collection stops below STARTED and restarts when the view returns
        // to STARTED.
        eventsOwner.lifecycleScope.launch {
            eventsFlow.flowWithLifecycle(eventsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(AddReviewFragmentCallback(this@AddReviewFragment, 1))
        }
    }
}
