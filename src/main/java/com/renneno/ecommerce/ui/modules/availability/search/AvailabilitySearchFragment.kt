/*
 * Search screen that binds its view model to a data-bound layout, focuses the search input and
 * starts the view model's search stream tied to the view lifecycle. Results flow from
 * searchResultsLiveData into a vertical list adapter. A tapped item is handed back to the view
 * model for showroom navigation.
 */
package com.renneno.ecommerce.ui.modules.availability.search

import app.availability.AvailabilityAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.ui.modules.availabilitysearch.AvailabilitySearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import common.FragmentAvailabilitySearchBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.base2.BindingFragment
import livedata.observeNonNull
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class AvailabilitySearchFragment :
    BindingFragment<FragmentAvailabilitySearchBinding>(R.layout.fragment_availability_search) {

    override val viewModel: AvailabilitySearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        // Lets the layout's LiveData bindings update with the view lifecycle and stop with it,
        // rather than with the fragment's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Posted so that focus is requested after the view is attached and laid out.
        binding.searchInput.post { binding.searchInput.requestFocus() }

        viewModel.initializeSearchStream(viewLifecycleOwner)

        initializeRecyclerView()
    }

    private fun initializeRecyclerView() {
        val availabilityAdapter = AvailabilityAdapter(1).apply {
            // The clicked item is cast to String, so the adapter must supply strings; any other
            // type makes the cast throw.
            onItemClick = { viewModel.navigateToAvailabilityShowroom(it as String) }
        }
        binding.resultsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = availabilityAdapter
        }
        // Each emitted list replaces the adapter's items, and the view lifecycle owner stops
        // updates once the view is destroyed.
        viewModel.searchResultsLiveData.observeNonNull(viewLifecycleOwner) { availabilityAdapter.items = it }
    }
}
