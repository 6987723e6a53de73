/*
 * Lets the user search for and select a Meest pickup point from a list, next to a map page loaded
 * into a WebView. On view creation the fragment hands the navigation address to the view model,
 * starts loading, binds the layout and wires search input in both directions. It then observes the
 * view model's LiveData for the map URL, results, selected point, errors and loading state. A
 * callback registered through the activity makes the map page refresh its state. Its handle is
 * released before each new registration and in onDestroy.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint

import adapters.CartMeestPointAdapter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartMeestPointBinding
import listeners.Unregistrar
import pl.com.renneno.ecommerce.R
import timber.log.Timber
import utils.addHiltSharedCallback
import utils.addItemDecorations

@AndroidEntryPoint
class CartMeestPointFragment :
    BaseFragment<FragmentCartMeestPointBinding, CartMeestPointViewModel>(R.layout.fragment_cart_meest_point) {

    override val viewModel by viewModels<CartMeestPointViewModel>()

    private val args by navArgs<CartMeestPointFragmentArgs>()

    private var searchResultsDisposable: Unregistrar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address is assigned before loadData so the view model already holds it when loading
        // starts.
        viewModel.address = args.address
        viewModel.loadData()
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // Search input changes are streamed into the view model as a publisher.
        viewModel.initializeSearchStream(viewModel.searchQuery.toPublisher(viewLifecycleOwner))

        // UNSPECIFIED is accepted with SEARCH and DONE so that keyboards sending no specific
        // action still submit. Returning false for other actions leaves them to default handling.
        binding.cartMeestPointSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                viewModel.processInputSubmitted(binding.cartMeestPointSearch.text.toString().trim())
                true
            } else {
                false
            }
        }
        viewModel.searchText.observe(viewLifecycleOwner) { query ->
            binding.cartMeestPointSearch.run {
                // Text is replaced only when it differs, so an update that echoes what the user
                // just typed does not reset the field or its cursor.
                if (text.toString() != query) {
                    setText(query)
                }
            }
        }

        // Back presses go to cart delivery instead of popping normally. The callback is tied to
        // the view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateToCartDelivery()
        }

        val meestMap = binding.meestMap.apply {
            settings.javaScriptEnabled = true
            // Compatibility mode lets the HTTPS page load some insecure subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    Timber.d(consoleMessage.message() + " -- From line " + consoleMessage.lineNumber())
                    // Returning true marks the message as handled after it is written to Timber.
                    return true
                }
            }
        }
        viewModel.meestUrl.observe(viewLifecycleOwner) { url ->
            meestMap.loadUrl(url)
        }

        // The field outlives the view, so onViewCreated can run again on the same fragment.
        // Unregistering first prevents stacked callbacks from each calling updateMapState.
        searchResultsDisposable?.unregister()
        searchResultsDisposable = addHiltSharedCallback(requireActivity()) {
            binding.meestMap.evaluateJavascript("window.map.updateMapState();") {}
        }

        initializeRecyclerView()

        viewModel.error.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) binding.cartMeestPointSearch.run {
                // Hiding is posted so it runs after pending view work, when the window token is
                // more likely to be attached. It runs only when loading turns true.
                post {
                    context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens here, not when the view is destroyed, so the callback spans view
        // recreation until it is replaced at registration.
        searchResultsDisposable?.unregister()
    }

    private fun initializeRecyclerView() {
        val adapter = CartMeestPointAdapter().apply {
            markerClickListener = viewModel::onPointSelect
            // Seeding the adapter with the current method id lets the existing choice show as
            // selected before any tap.
            selectedMethodId = args.currentMethodId
        }
        binding.recycler.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecorations(8f, 8f)
        }
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            adapter.setItems(results)
        }
        viewModel.selectedMeestPoint.observe(viewLifecycleOwner) { point ->
            adapter.setSelectedPoint(point)
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
