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
import kotlinx.coroutines.launch
import app.ordercancel.HiltOrderCancelFragment
import screens.CancelOrderRoute

@AndroidEntryPoint
class OrderCancelFragment : HiltOrderCancelFragment() {
    val viewModelLazy: OrderCancelViewModel by viewModels()
    override fun getViewModel() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the view lifecycle is at least started
        val owner = viewLifecycleOwner
        // Navigation runs on the view lifecycle so collection stops when the view is destroyed,
        // never touching a stale view.
        owner.lifecycleScope.launch {
            viewModelLazy.events
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { findNavController().navigateUp() }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Reason selection and submission go straight to the view model; back only navigates up.
        CancelOrderRoute(
            viewModel = viewModelLazy,
            onReasonChecked = viewModelLazy::onReasonSelected,
            onCancelled = viewModelLazy::submitCancellation,
            onBackClick = { findNavController().navigateUp() },
        )
    }
}
