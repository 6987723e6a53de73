/*
 * Shows a searchable list of DHL points next to a map in a web view, with CartDhlPointViewModel
 * holding the state. The address from the navigation arguments goes to the view model before
 * points are loaded, and the search field's query LiveData is handed back to it as a
 * lifecycle-bound publisher. The view model's LiveData then drive the list, the map URL,
 * navigation and error toasts. A keyboard listener is registered for each created view and
 * disposed in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint

import com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointAdapter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import delivery.BaseFragment
import io.reactivex.rxjava3.disposables.Disposable as ListenerRegistration
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartDhlPointBinding
import dhlpoint.CartDhlPointFragmentArgs
import common.addItemSpacing
import keyboard.FragmentHelper.registerKeyboardListener as registerActivityListener
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CartDhlPointFragment :
    BaseFragment<FragmentCartDhlPointBinding>(R.layout.fragment_cart_dhl_point) {

    /**
     * Holds the keyboard listener registration so onDestroyView can dispose it; it stays null
     * until onViewCreated registers one.
     */
    private var dhlPointLauncher: ListenerRegistration? = null
    override val viewModel: CartDhlPointViewModel by viewModels()
    private val args: CartDhlPointFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view creation registers a new listener against the activity, so disposing here
        // keeps old listeners from piling up across view recreations.
        dhlPointLauncher?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument is set on the view model before loadPoints runs.
        viewModel.address = args.address
        viewModel.loadPoints()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Tying the publisher to viewLifecycleOwner means the query stream follows the view's
        // lifecycle rather than the fragment's.
        viewModel.initializeSearchStream(
            viewModel.searchQuery.toPublisher(viewLifecycleOwner)
        )

        binding.cartDhlPointSearch
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search action after dropping focus; other
                    // actions return false so default handling still applies.
                    binding.cartDhlPointSearch.clearFocus()
                    true
                } else {
                    false
                }
            }

        val searchField = binding.cartDhlPointSearch
        viewModel.clearSearch.observe(viewLifecycleOwner) {
            searchField.setText("")
        }

        // Registered with viewLifecycleOwner, so the back callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }

        val webView = binding.cartDhlPointWebView

        webView.settings.apply {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                callback?.invoke(origin, true, false)
            }
        }

        viewModel.mapUrl.observe(viewLifecycleOwner) { url ->
            webView.loadUrl(url)
        }

        // Closing the keyboard drops focus from the search field.
        dhlPointLauncher = registerActivityListener(requireActivity()) { isOpen ->
            if (!isOpen) binding.cartDhlPointSearch.clearFocus()
        }

        val cartDhlPointAdapter = CartDhlPointAdapter().apply {
            // Clicks go to the view model, which owns the selection; the adapter learns the result
            // only through selectedPoint below.
            onItemClickListener = viewModel::onPointSelect
        }

        val recyclerView = binding.cartDhlPointRecycler
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(cartDhlPointAdapter)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemSpacing(8f, 8f)

        viewModel.points.observe(viewLifecycleOwner) { points ->
            cartDhlPointAdapter.points = points
        }
        // A null selection clears selectedPointId, and the whole list is redrawn because no
        // changed positions are known.
        viewModel.selectedPoint.observe(viewLifecycleOwner) { selectedPoint ->
            cartDhlPointAdapter.selectedPointId = selectedPoint?.id; cartDhlPointAdapter.notifyDataSetChanged()
        }
        viewModel.closeScreen.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
