/*
 * Shows the filters dashboard. Each time a view is created it marks the state as loading, starts
 * loadData in the view model's scope, and forwards every emitted action as a fragment result with
 * a fixed key and an empty bundle. The screen itself is drawn by handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import android.os.Bundle as ResultBundle
import app.util.FragmentResultBus.sendFragmentResult
import app.filters.actions.FiltersDashboardHiltFragment
import app.filters.actions.FiltersDashboardViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FiltersDashboardFragment :
    FiltersDashboardHiltFragment() {

    override val viewModel: FiltersDashboardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.update { it.copy(isLoading = true) }
        // onViewCreated runs again whenever the view is recreated, so the loading flag and the
        // load start again each time.
        viewModel.launchInViewModelScope("loadData", true) { viewModel.loadData() }

        // Collects the view model's actions while the view is at least started
        val actions = viewModel.actionsFlow
        val lifecycleOwner = viewLifecycleOwner
        // The view lifecycle's scope cancels this collection when the view is destroyed, and
        // flowWithLifecycle pauses it below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            actions
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { sendFragmentResult("filters_dashboard_request_key", ResultBundle.EMPTY) }
        }
    }

    @Composable
    override fun handleNavigation() {
        FiltersDashboardScreen(viewModel)
    }

    /**
     * Gives callers the same view model instance typed as BaseViewModel.
     */
    fun getBaseViewModel(): BaseViewModel = viewModel
}
