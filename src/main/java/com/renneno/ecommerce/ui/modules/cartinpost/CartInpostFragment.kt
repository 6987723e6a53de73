/*
 * Drives the InPost point picker: a JavaScript-enabled web view, a list of points with a
 * selection, a city search list and a location lookup, all fed from CartInpostViewModel LiveData
 * observed on the view's lifecycle. The location result goes to the view model, which builds the
 * web view request and loads points near that position. Back presses go to the view model first,
 * and the screen only reacts when the view model sets backEvent.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.renneno.ecommerce.R
import search.SearchActiveObserver
import base.BaseFragment
import com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.PaxyWebChromeClient as InpostWebChromeClient
import app.databinding.FragmentCartInpostBinding

class CartInpostFragment :
    BaseFragment<FragmentCartInpostBinding, CartInpostViewModel>(R.layout.fragment_cart_inpost) {

    override val viewModel: CartInpostViewModel by viewModels()

    private var searchController: SearchController? = null
    /**
     * Kept only so onDestroyView can cancel it. It must be a CancellableLocationRequest, or the
     * cast there throws.
     */
    private var locationSubscription: LocationRequest? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Null when no request was started, and then nothing is cancelled.
        locationSubscription?.let { (it as CancellableLocationRequest).cancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        with(binding.cartInpostWebView) {
            settings.javaScriptEnabled = true
            webChromeClient = InpostWebChromeClient(this@CartInpostFragment)
            viewModel.request.observe(viewLifecycleOwner, WebViewObserver(this, +1))
        }

        // points list

        val adapter = CartInpostAdapter().apply {
            onItemClickListener = {
                viewModel.onPointSelect(it)
            }
        }

        with(binding.cartInpostRecycler) {
            setHasFixedSize(true)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(context)
        }

        // Points and selection update the same adapter through two separate observers.
        viewModel.points.observe(viewLifecycleOwner, AdapterObserver(adapter, 0))
        viewModel.selectedPoint.observe(viewLifecycleOwner, AdapterObserver(adapter, 1))

        viewModel.titleRes.observe(viewLifecycleOwner, FragmentObserver(this, +2))

        // search

        viewModel.searchActive.observe(
            viewLifecycleOwner,
            SearchActiveObserver(binding.cartInpostSelectSearch, this)
        )
        // The publisher is tied to viewLifecycleOwner, so search text reaches the view model's
        // stream only through that lifecycle, and the subscription ends when it is destroyed.
        viewModel.initializeSearchStream(
            viewModel.searchText.toPublisher(viewLifecycleOwner)
        )
        binding.cartInpostSelectSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        locationSubscription = LastKnownLocation.request(requireActivity(), LoadLocationCallback(this))

        // back behaviour

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Only asks the view model; the screen does not leave here unless the view model later
            // sets backEvent.
            viewModel.onBack()
        }

        viewModel.backEvent.observe(viewLifecycleOwner, FragmentObserver(this, +1))

        // cities

        val citiesAdapter = CartInpostSearchAdapter().apply {
            onItemClickListener = {
                viewModel.onCitySelect(it)
            }
        }

        with(binding.cartInpostSearchRecycler) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = citiesAdapter
            setHasFixedSize(true)
        }

        viewModel.cities.observe(viewLifecycleOwner, CitiesObserver(citiesAdapter))

        viewModel.loadedEvent.observe(viewLifecycleOwner, FragmentObserver(this, 0))
    }

    /**
     * Handles a location lookup result. A denial after an earlier result sets backEvent, so the
     * screen closes; otherwise a full coordinate pair rebuilds the web request and loads points
     * around it. For example, a first call with permission denied and no location matches neither
     * branch but sets locationLoaded, and a second denied call then fires backEvent.
     */
    class LoadLocationObserver(
        private val fragment: CartInpostFragment
    ) : Function2<Location?, Boolean, Unit> {

        override fun invoke(location: Location?, permissionDenied: Boolean) {
            with(fragment.viewModel) {
                val lat = location?.latitude
                val long = location?.longitude
                if (permissionDenied && locationLoaded) {
                    backEvent.value = Unit
                } else if (lat != null && long != null) {
                    request.value = buildRequest(
                        lat = lat,
                        lng = long
                    )
                    loadByLocalization(
                        latitude = lat,
                        longitude = long,
                        1.0
                    )
                }
                // Set on every call, whatever the branch, so only the first denial is passed over.
                locationLoaded = true
            }
        }
    }

    companion object {

        private const val NO_POSITION = 0
    }
}
