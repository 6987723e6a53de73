/*
 * Screen for choosing a DHL pickup point for the shipping address passed in the navigation
 * arguments. On view creation it gives the address to the view model and starts the load. It then
 * binds search input, back handling, a WebView and a point list to the view model's LiveData, all
 * scoped to `viewLifecycleOwner`. A tap on a list row calls `viewModel.onPointSelect`, which
 * updates the selected point and the URL that `WebViewObserver` receives. The disposable from
 * `FragmentHelper.attach` is held from `onViewCreated` until `onDestroyView`.
 */
package com.renneno.ecommerce.ui.modules.cartdhlpoint

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cartdhl.AdapterObserver
import base.BaseFragment
import dhlpoint.CartDhlPointFragmentArgs
import com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.PaxyWebChromeClient as CartDhlWebChromeClient
import cartdhl.SearchEditorActionListener
import cartdhl.WebViewObserver
import databinding.FragmentCartDhlPointBinding
import io.reactivex.rxjava3.disposables.Disposable
import keyboard.FragmentHelper
import listeners.PointsCountObserver
import listeners.SearchHandler
import pl.com.renneno.ecommerce.R
import search.SearchActiveObserver

class CartDhlPointFragment :
    BaseFragment<FragmentCartDhlPointBinding, CartDhlPointViewModel>(
        R.layout.fragment_cart_dhl_point
    ) {

    override val viewModel: CartDhlPointViewModel by viewModels()

    private val navArgs: CartDhlPointFragmentArgs by navArgs()

    private var pageDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The address must be set before `loadData`, because the view model reads it as a lateinit
        // property and would throw if it were unset.
        viewModel.run {
            address = navArgs.address
            loadData()
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The query publisher is tied to the view lifecycle, so queries are observed only while
        // the view is active.
        viewModel.initializeSearchStream(viewLifecycleOwner)

        binding.cartDhlPointSearch.setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )

        viewModel.searchActive.observe(
            viewLifecycleOwner,
            SearchActiveObserver(binding.cartDhlPointSearch, this)
        )

        // A back press while searching clears the query and the search flag and stays on the
        // screen; only without an active search does it navigate via `action_pop`.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.run {
                // Comparing with true treats a search flag that was never set (null) as inactive.
                if (searchActive.value == true) {
                    searchQuery.value = ""
                    clearSearchActive()
                } else navigate(R.id.action_pop)
            }
        }

        val webView = binding.webView
        webView.settings.run {
            javaScriptEnabled = true
            // Compatibility mode lets the page load some insecure HTTP content even when it is
            // served over HTTPS.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webChromeClient = CartDhlWebChromeClient(this)
        // The URL is emitted after each load and again on each new point selection.
        viewModel.cartDeliveryUrl.observe(viewLifecycleOwner, WebViewObserver(webView, 0))
        // Kept in a field so that `onDestroyView` can dispose it.
        pageDisposable = FragmentHelper.attach(requireActivity(), SearchHandler(this))

        val adapter = CartDhlPointAdapter().also {
            // Sends row taps to the view model, which owns the selection state.
            it.onItemClickListener = viewModel::onPointSelect
        }
        val recyclerView = binding.cartDhlPointList
        // Declares that content changes don't resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The second argument selects what the observer updates: 0 the point list, 1 the selected point
        viewModel.dhlPoints.observe(
            viewLifecycleOwner,
            AdapterObserver(adapter, 0)
        )

        viewModel.selectedPoint.observe(
            viewLifecycleOwner,
            AdapterObserver(adapter, 1)
        )

        viewModel.pointsCount.observe(viewLifecycleOwner, PointsCountObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field is not cleared, so the next `onViewCreated` overwrites it.
        pageDisposable?.dispose()
    }
}
