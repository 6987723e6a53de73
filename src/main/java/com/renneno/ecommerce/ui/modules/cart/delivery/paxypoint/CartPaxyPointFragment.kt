/*
 * Lets the user search and choose a point from a list while a web view shows a page whose URL the
 * view model publishes. The search field feeds a query stream into the view model, which sends
 * back the points, the selection, errors and a clear-search signal. Granted location access
 * reloads the page, a view model event moves on to the payment method screen, and back returns to
 * the delivery method screen.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint

import adapter.PaxyPointsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import common.LocationLauncherFactory
import common.addItemSpacing
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartPaxyPointBinding
import launcher.LocationLauncher
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CartPaxyPointFragment : BaseFragment<FragmentCartPaxyPointBinding, CartPaxyPointViewModel>(R.layout.fragment_cart_paxy_point) {

    override val viewModel: CartPaxyPointViewModel by viewModels()

    private var locationLauncher: LocationLauncher? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // The publisher is tied to the view lifecycle, so the stream stops with the view rather
        // than the fragment.
        viewModel.initializeSearchStream(viewModel.searchQuery.toPublisher(viewLifecycleOwner))

        binding.cartPaxyPointSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(view)
                // Returning false after hiding the keyboard lets the default Done handling still
                // run; any other action returns true and is consumed here.
                return@setOnEditorActionListener false
            }
            true
        }
        val searchField = binding.cartPaxyPointSearch
        viewModel.searchClearEvent.observe(viewLifecycleOwner) {
            searchField.text.clear()
            hideKeyboard(searchField)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Passing false keeps the delivery method screen on the stack and drops every screen
            // above it.
            findNavController().popBackStack(R.id.cartDeliveryMethodFragment, false)
        }

        val webView = binding.webView
        with(webView.settings) {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webChromeClient = PaxyWebChromeClient(this)
        viewModel.webUrl.observe(viewLifecycleOwner) { webView.loadUrl(it) }

        // onViewCreated can run again when the view is recreated, so the old registration is
        // released before a new one is made; onDestroy releases the last one.
        locationLauncher?.unregister()
        locationLauncher = LocationLauncherFactory.register(requireActivity()) { source, granted ->
            if (source != null && granted) {
                binding.webView.reload()
            }
        }

        val itemsAdapter = PaxyPointsAdapter().apply {
            onPointClick = viewModel::onPointSelect
        }
        with(binding.cartPaxyPointRecycler) {
            setHasFixedSize(true)
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
            addItemSpacing(8f, 8f)
        }

        viewModel.points.observe(viewLifecycleOwner) { itemsAdapter.items = it }
        viewModel.selectedPoint.observe(viewLifecycleOwner) { itemsAdapter.selectedPoint = it }

        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
        // Every event navigates the same way; its value is ignored.
        viewModel.events.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_cartPaxyPointFragment_to_cartPaymentMethodFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationLauncher?.unregister()
    }
}
