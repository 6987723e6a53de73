/*
 * Hosts the return store screen. After the base setup, onViewCreated wires in a location request,
 * results from store search and the view model's action flow, in that order. The screen is drawn
 * from the same view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import handlers.ReturnStoreEventHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.core.LocationTracker
import presentation.ReturnStoreCallback
import presentation.ReturnStoreFragmentBase
import presentation.ReturnStoreViewModel

@AndroidEntryPoint
class ReturnStoreFragment : ReturnStoreFragmentBase() {

    override val viewModel: ReturnStoreViewModel by viewModels()

    @Inject
    lateinit var appLocationManager: LocationTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location result arrives through ReturnStoreLocationCallback, which keeps a reference
        // to this fragment.
        appLocationManager.requestLocation(ReturnStoreLocationCallback(this))
        // Only results sent under this exact key reach ReturnStoreCallback.
        setFragmentResultListener(
            "rma_store_search_result",
            ReturnStoreCallback(this),
        )
        val eventFlow = viewModel.actions
        val owner = viewLifecycleOwner
        // Events are collected only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts afterwards, so actions emitted
            // while stopped are lost unless the flow keeps them.
            eventFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect(ReturnStoreEventHandler(this@ReturnStoreFragment))
        }
    }

    /**
     * Returns the same view model instance, typed as BaseViewModel.
     */
    fun provideViewModel(): BaseViewModel = viewModel

    @Composable
    override fun handleNavigation() {
        ReturnStoreScreen(viewModel)
    }
}
