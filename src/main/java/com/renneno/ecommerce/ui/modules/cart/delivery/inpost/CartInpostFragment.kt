/*
 * Shows a cart delivery screen for choosing an InPost pickup point, with a JavaScript-enabled
 * WebView map, a list of points and a city search field that has its own result list.
 * CartInpostViewModel holds the state. In onViewCreated the fragment wires up the views and
 * observes the view model's LiveData streams (map data, points, cities, search visibility and
 * several action streams) on the view lifecycle, passing each one to a handler object. Clicks on
 * points and cities go back to the view model through onPointSelect and onCitySelect. A listener
 * registered on the activity in initCitySearch is kept in searchSubscription and cancelled in
 * onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import com.renneno.ecommerce.ui.modules.cartinpost.CartInpostSearchAdapter as SimpleListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.PaxyWebChromeClient
import common.CartInpostNavigator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartInpostBinding
import events.ListenerRegistration
import extensions.ActivityListeners
import extensions.RecyclerViewSpacing
import functions.DefaultClickAction
import handlers.EditorActionHandler
import handlers.WebViewHandler
import inpost.CartInpostHandler
import inpost.InpostPointDiff
import javax.inject.Inject
import listeners.FragmentListener
import lists.AdapterListUpdater
import observers.FunctionObserver
import pl.com.renneno.ecommerce.R
import points.InpostPointAdapter
import search.SearchFieldHandler

@AndroidEntryPoint
@SuppressLint("SetJavaScriptEnabled")
class CartInpostFragment : BaseFragment<FragmentCartInpostBinding, CartInpostViewModel>(R.layout.fragment_cart_inpost) {

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation while
     * observers are re-attached on each new view.
     */
    override val viewModel: CartInpostViewModel by viewModels()

    /**
     * Set anew each time the view is created. It is nullable because no view may have been created
     * yet.
     */
    private var searchSubscription: ListenerRegistration? = null

    @Inject
    lateinit var cartInpostNavigator: CartInpostNavigator

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the activity-level registration made in initCitySearch, so a recreated view does
        // not leave the old one active alongside the new one.
        searchSubscription?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        initPacketeryPointMap()
        initializeRecyclerView()

        viewModel.pointAction.observe(
            viewLifecycleOwner,
            FunctionObserver(6, CartInpostHandler(this, 2))
        )

        initCitySearch()
        initializeSearchRecycler()

        viewModel.cityAction.observe(
            viewLifecycleOwner,
            FunctionObserver(6, CartInpostHandler(this, 0))
        )
        viewModel.screenState.observe(
            viewLifecycleOwner,
            FunctionObserver(6, CartInpostHandler(this, 4))
        )
    }

    private fun initPacketeryPointMap() {
        val webView: WebView = binding.cartInpostWebView
        with(webView) {
            settings.javaScriptEnabled = true
            webChromeClient = PaxyWebChromeClient(this@CartInpostFragment)
        }

        viewModel.mapData.observe(
            viewLifecycleOwner,
            FunctionObserver(6, WebViewHandler(webView, 6))
        )
    }

    private fun initializeRecyclerView() {
        val cartInpostSearchAdapter =
            InpostPointAdapter(
                InpostPointDiff,
                1
            ).apply {
                onItemClick = viewModel::onPointSelect
            }

        val recyclerView: RecyclerView = binding.cartInpostRecyclerView
        with(recyclerView) {
            // Lets the RecyclerView skip re-measuring itself when the adapter contents change.
            setHasFixedSize(true)
            this.adapter = cartInpostSearchAdapter
            RecyclerViewSpacing.add(this, 8f, 8f)
            layoutManager = LinearLayoutManager(context)
        }

        viewModel.points.observe(
            viewLifecycleOwner,
            FunctionObserver(
                6,
                AdapterListUpdater(10, cartInpostSearchAdapter)
            )
        )
    }

    private fun initCitySearch() {
        val searchField: EditText = binding.cartInpostSelectSearch
        viewModel.searchVisible.observe(
            viewLifecycleOwner,
            FunctionObserver(6, SearchFieldHandler(2, searchField, this))
        )

        // Receives the view lifecycle owner, so the search stream is tied to this view rather than
        // to the fragment.
        viewModel.initializeSearchStream(viewLifecycleOwner)

        binding.cartInpostSelectSearch.setOnEditorActionListener(
            EditorActionHandler(this, 6)
        )

        searchSubscription = ActivityListeners.register(requireActivity(), FragmentListener(23, this))

        // A callback registered with viewLifecycleOwner is removed when the view is destroyed, so
        // back presses stop reaching this handler after that.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = CartInpostHandler(this, 5))

        viewModel.searchAction.observe(
            viewLifecycleOwner,
            FunctionObserver(6, CartInpostHandler(this, 3))
        )
    }

    private fun initializeSearchRecycler() {
        val searchAdapter = SimpleListAdapter(4).apply {
            items = emptyList()
            onItemClick = DefaultClickAction(17)
            onItemClick = viewModel::onCitySelect
        }
        // Uses the same fixed-size, linear layout as the point list but without item spacing.
        binding.cartInpostSearchRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = searchAdapter
            setHasFixedSize(true)
        }
        viewModel.cities.observe(
            viewLifecycleOwner,
            FunctionObserver(6, AdapterListUpdater(9, searchAdapter))
        )
    }
}
