/*
 * Hosts the BrileMex favourite stores screen. It renders the Compose screen from the view model
 * and starts loading the favourite stores each time the view is created. It also listens to two
 * view model streams and shows a favourite showroom message for each item received. The loading
 * flag is set before the fetch launches, so the screen starts in its loading state.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.account.brilemex.FavShowroomMessageCollector
import app.account.brilemex.BrileMexFragmentBase
import brilemex.BrileMexViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrileMexFragment : BrileMexFragmentBase() {

    /**
     * Scoped to this fragment, so the view model survives view recreation but not the removal of
     * the fragment.
     */
    override val viewModel: BrileMexViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        BrileMexScreen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the fetch launches, so the first frame shows loading rather than an empty
        // list.
        viewModel.uiState.update {
            it.copy(isLoading = true)
        }
        // Runs again on every view recreation; allowInterrupt lets a new load take over one still
        // running under the same tag.
        viewModel.launchInViewModelScope(
            tag = "loadData",
            allowInterrupt = true,
            block = viewModel::fetchFavStores
        )
        initializeFavShowroomRemovedMessage()
        initializeFavShowroomAddedMessage()
    }

    private fun initializeFavShowroomRemovedMessage() {
        // Collects the view model's action flow, and the helper below collects its event flow;
        // each stream gets its own collector built with a different integer argument.
        val globalActions = viewModel.actionFlow
        val lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle scope, so collection is cancelled when the view is destroyed,
        // and a new collector starts with the next view.
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and restarts
            // collection each time it returns to that state.
            globalActions.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(FavShowroomMessageCollector(this@BrileMexFragment, 1))
        }
    }

    private fun initializeFavShowroomAddedMessage() {
        val eventsFlow = viewModel.eventFlow
        val lifecycleOwner = viewLifecycleOwner
        // Same lifecycle handling as the collector above, applied to the event flow instead of the
        // action flow.
        lifecycleOwner.lifecycleScope.launch {
            eventsFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(FavShowroomMessageCollector(this@BrileMexFragment, 0))
        }
    }

}
