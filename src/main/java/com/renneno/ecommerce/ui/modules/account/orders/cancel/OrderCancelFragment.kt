/*
 * Hosts the order cancellation screen as a Compose route inside a Hilt fragment. The
 * fragment-scoped view model supplies the state and the reason selection. Each event from the view
 * model navigates back up. Confirming submits the cancellation only when a reason is selected,
 * using the order id taken from the fragment arguments.
 */
package com.renneno.ecommerce.ui.modules.account.orders.cancel

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.ordercancel.OrderCancelFragmentArgs
import kotlinx.coroutines.launch
import app.ordercancel.HiltOrderCancelFragment
import app.util.CancelOrderRoute

@AndroidEntryPoint
class OrderCancelFragment : HiltOrderCancelFragment() {
    /**
     * Scoped to this fragment by viewModels(); the overridden viewModel returns the same instance.
     */
    val viewModelLazy: OrderCancelViewModel by viewModels()
    override val viewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the view lifecycle is at least started
        val owner = viewLifecycleOwner
        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed; each event causes one navigateUp.
        owner.lifecycleScope.launch {
            viewModelLazy.events
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { findNavController().navigateUp() }
        }
    }

    @Composable
    override fun handleNavigation() {
        // onConfirm does nothing while selectedReasonId is null.
        CancelOrderRoute(
            viewModel = viewModelLazy,
            onReasonSelect = viewModelLazy::onReasonSelected,
            onConfirm = { viewModelLazy.uiState.value.selectedReasonId?.let { viewModelLazy.submitCancellation(OrderCancelFragmentArgs.fromBundle(requireArguments()).navArgs.orderId, it) } },
            onBackClick = { findNavController().navigateUp() },
        )
    }
}
