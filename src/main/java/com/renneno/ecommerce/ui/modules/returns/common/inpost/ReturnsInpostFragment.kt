/*
 * Builds the InPost returns screen by binding ReturnsInpostViewModel to the layout and wiring its
 * LiveData into a JavaScript-enabled web view and two vertical recycler lists. mapUrl feeds the
 * web view, citySearchResults feeds the search list, and points feeds the city list. One-off
 * events, search text, search focus and back presses are routed to helper handlers built with this
 * fragment. Every observer uses viewLifecycleOwner, so updates stop with the view. The
 * activity-level cityPicker registration made here is closed in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.returns.common.inpost

import adapters.ReturnsInpostAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.FragmentCallback
import com.renneno.ecommerce.R
import base.BaseFragment
import core.FragmentDependency
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsInpostBinding
import extensions.RecyclerSpacing
import focus.SearchFocusObserver
import inpost.InpostWebChromeClient
import inpost.SearchActionListener
import inpost.WebViewObserver
import javax.inject.Inject
import listeners.ActivityListeners
import listeners.LocationRegistration
import observers.AdapterItemsObserver
import returns.CityAdapter
import returns.FragmentEventHandler

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class ReturnsInpostFragment :
    BaseFragment<ReturnsInpostBinding, ReturnsInpostViewModel>(R.layout.fragment_returns_inpost) {

    override val viewModel: ReturnsInpostViewModel by viewModels()

    @Inject
    lateinit var fragmentDependency: FragmentDependency

    // Registered on the activity in onViewCreated, released in onDestroyView
    var cityPicker: LocationRegistration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets binding expressions observe the view model's LiveData, scoped to the view rather
        // than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val webView = binding.webView.apply {
            // The web view needs JavaScript, and the class-level SuppressLint covers the lint
            // warning this setting raises.
            settings.javaScriptEnabled = true
            webChromeClient = InpostWebChromeClient(this@ReturnsInpostFragment, 1)
        }

        // Each emitted mapUrl is handed to WebViewObserver together with this web view.
        viewModel.mapUrl.observe(viewLifecycleOwner, Observer(WebViewObserver(webView, 1)))

        // Kept in a field so onDestroyView can close it; it is not reset to null afterwards.
        cityPicker = ActivityListeners.register(requireActivity(), FragmentCallback(this, 11))

        viewModel.pickEvent.observe(viewLifecycleOwner, Observer(FragmentEventHandler(this, 1)))
        viewModel.deliveryEvent.observe(viewLifecycleOwner, Observer(FragmentEventHandler(this, 2)))

        val searchAdapter = ReturnsInpostAdapter(1)
        searchAdapter.items = emptyList()
        // A tap on a search result goes straight to viewModel.onCitySelect through this method
        // reference.
        searchAdapter.onItemClick = viewModel::onCitySelect
        binding.searchRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = searchAdapter
            setHasFixedSize(true)
        }
        // Each emission of citySearchResults replaces the search adapter's items through
        // AdapterItemsObserver.
        viewModel.citySearchResults.observe(
            viewLifecycleOwner,
            Observer(AdapterItemsObserver(searchAdapter, 22))
        )

        val cityAdapter = CityAdapter(0)
        cityAdapter.items = emptyList()
        binding.citiesRecycler.apply {
            setHasFixedSize(true)
            adapter = cityAdapter
            RecyclerSpacing.addSpacing(this, 8.0f, 8.0f)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // The city list is driven by points, separately from the search results list above.
        viewModel.points.observe(viewLifecycleOwner, Observer(AdapterItemsObserver(cityAdapter, 23)))

        viewModel.searchTextEvent.observe(viewLifecycleOwner, Observer(FragmentEventHandler(this, 3)))

        val searchField = binding.cartInpostSelectSearch
        viewModel.isSearchActive.observe(
            viewLifecycleOwner,
            Observer(SearchFocusObserver(12, searchField, this))
        )

        // Receives viewLifecycleOwner, so the search stream it sets up can follow the view's
        // lifecycle.
        viewModel.initializeSearchStream(viewLifecycleOwner)

        binding.cartInpostSelectSearch.setOnEditorActionListener(SearchActionListener(this, 1))

        // Because it is bound to viewLifecycleOwner, the back-press callback is removed
        // automatically once the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = FragmentEventHandler(this, 0)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips closing when no registration was stored.
        cityPicker?.close()
    }
}
