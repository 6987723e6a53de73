/*
 * Hosts the store selection screen and connects it to device location and to the search screen.
 * The location listener is attached once in onCreate, while the search result listener and the UI
 * action collector are set up in onViewCreated, so they follow the view lifecycle. A result under
 * rma_store_search_result is passed to the view model, and each UI action triggers a location
 * request.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.renneno.ecommerce.ui.modules.account.coupons.details.collectWithLifecycle
import androidx.fragment.app.setFragmentResultListener
import javax.inject.Inject
import managers.AppLocationManager
import rmastore.ComposeFragment
import rmastore.RmaStoreViewModel

@AndroidEntryPoint
class RmaStoreFragment : ComposeFragment() {

    override val viewModel: RmaStoreViewModel by viewModels()

    @Inject
    lateinit var appLocationManager: AppLocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered once per fragment, with the manager the fragment owns; it
        // holds a reference to this fragment.
        initAppLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearchCallback()
        initClickOnStoreLocator()
    }

    private fun initAppLocation() {
        appLocationManager.addListener(
            RmaStoreLocationListener(this),
        )
    }

    private fun initSearchCallback() {
        // The key must match the one the search screen sets its result under; the whole bundle is
        // passed to the view model as it is.
        setFragmentResultListener("rma_store_search_result") { _, result ->
            viewModel.onPlaceFromSearchSelected(result)
        }
    }

    private fun initClickOnStoreLocator() {
        // The emitted value is ignored, and collection is tied to viewLifecycleOwner so it stops
        // when the view is destroyed.
        viewModel.uiActions.collectWithLifecycle(viewLifecycleOwner) {
            appLocationManager.requestLocation()
        }
    }

    @Composable
    override fun FragmentContent() {
        RmaStoreScreen(viewModel)
    }
}
