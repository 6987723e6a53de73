/*
 * Hosts the return-store search screen. The fragment gets its view model through viewModels(),
 * exposes it to the base class, and renders ReturnStoreSearchScreen from handleNavigation. Once
 * the view exists, it collects the view model's event flow and passes each event to handleEvent.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.returns2.HiltReturnStoreSearchFragment

class ReturnStoreSearchFragment : HiltReturnStoreSearchFragment() {

    private val viewModelDelegate: ReturnStoreSearchViewModel by viewModels()

    override val viewModel: BaseViewModel get() = viewModelDelegate

    @Composable
    override fun handleNavigation() {
        ReturnStoreSearchScreen(viewModel = viewModelDelegate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventFlow = viewModelDelegate.eventFlow
        val owner = viewLifecycleOwner
        // Events are only collected while the view is at least started
        owner.lifecycleScope.launch {
            // Collecting on the view lifecycle rather than the fragment's cancels collection once
            // the view is destroyed.
            eventFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }
}
