/*
 * Shows DPD pickup points for the cart's shipping address as a searchable list and a WebView map,
 * binding a view model's LiveData to the views. onViewCreated passes the navigation argument's
 * address to the view model, loads data, then wires the search field, back handling, map and list.
 * View-model events trigger navigating up and error screens. The search observer handle lives in a
 * field and is cancelled in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.CartDpdPickupBinding
import events.SearchObserverHandle
import com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.CartDpdPickupArgs
import pickup.DpdPickupAdapter
import pl.com.renneno.ecommerce.R
import util.SearchObservers
import util.addSpacing

@AndroidEntryPoint
class CartDpdPickupFragment :
    BaseFragment<CartDpdPickupBinding, CartDpdPickupViewModel>(R.layout.fragment_cart_dpd_pickup) {

    override val viewModel: CartDpdPickupViewModel by viewModels()
    private val args: CartDpdPickupArgs by navArgs()
    /**
     * Set in configureAdapter and cancelled in onDestroyView; if the view is destroyed before
     * configureAdapter runs, it is still null and the safe call skips cancelling.
     */
    private var searchObserver: SearchObserverHandle? = null

    override fun onDestroyView() {
        super.onDestroyView()
        searchObserver?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialize(args.shippingAddress)

        viewModel.loadData()
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel

        viewModel.initializeSearchStream(
            viewModel.searchEditTextText.toPublisher(viewLifecycleOwner),
        )

        // Returning true marks the editor action as handled, so the keyboard's default action does
        // not also run.
        dataBinding.cartDpdPickupSearch.setOnEditorActionListener { _, _, _ ->
            viewModel.trackPointSearch()
            true
        }

        val search = dataBinding.cartDpdPickupSearch
        viewModel.searchText.observe(viewLifecycleOwner) { text ->
            if (search.text.toString() != text) {
                search.setText(text)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; back presses go
        // to the view model, which decides when navigateBack fires.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }

        dataBinding.cartDpdPickupWebView.configureWebView()
        configureAdapter()

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.errorScreenEffect.observe(viewLifecycleOwner) {
            handleErrorScreenEffect(it)
        }
    }

    private fun WebView.configureWebView() {
        settings.run {
            javaScriptEnabled = true
            // Compatibility mode lets the secure map page load some insecure content instead of
            // blocking it all.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webChromeClient = DpdPickupWebChromeClient(
            this@CartDpdPickupFragment,
        )
        // Each new mapUrl value reloads the WebView.
        viewModel.mapUrl.observe(viewLifecycleOwner) { loadUrl(it) }
    }

    private fun configureAdapter() {
        searchObserver = SearchObservers.observe(requireActivity()) {
            viewModel.search()
        }
        val adapter = DpdPickupAdapter().apply {
            // The list starts with the points from the navigation arguments; later values of
            // viewModel.points replace them through submitPoints.
            points = args.points
            onPointSelect = viewModel::onPointSelect
        }
        dataBinding.cartDpdPickupRecyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addSpacing(8f, 8f)
        }

        viewModel.points.observe(viewLifecycleOwner) { adapter.submitPoints(it) }
        viewModel.selectedPoint().observe(viewLifecycleOwner) { adapter.selectedPoint = it }
    }
}
