/*
 * Hosts the availability search: a text field whose query drives the view model's debounced
 * search, and a list of result strings. Tapping a result leads to the showroom for that entry.
 * Navigation arguments go into the view model in onCreate. onViewCreated then binds the layout,
 * starts the search stream on the view lifecycle and connects the adapter to
 * searchResultsLiveData.
 */
package com.renneno.ecommerce.ui.modules.availabilitysearch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import common.FragmentAvailabilitySearchBinding
import pl.com.renneno.ecommerce.R
import app.availability3.AvailabilitySearchFragmentArgs
import searchscreen.BaseFragment

class AvailabilitySearchFragment :
    BaseFragment<AvailabilitySearchViewModel, FragmentAvailabilitySearchBinding>(R.layout.fragment_availability_search) {

    override val viewModel: AvailabilitySearchViewModel by viewModels()

    private val args: AvailabilitySearchFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            this.productVariant = args.productVariant
            this.productId = args.productId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
            // Focus is requested in a posted runnable so it runs on a later main-thread pass, once
            // the field is attached.
            searchInput.post {
                binding.searchInput.requestFocus()
            }
        }

        // Called on every view creation. The view model disposes any earlier stream, so a
        // recreated view does not leave two searches running.
        viewModel.initializeSearchStream(viewLifecycleOwner)

        val availabilityAdapter = AvailabilitySearchAdapter()
        availabilityAdapter.onItemClickListener = { viewModel.navigateToAvailabilityShowroom(it) }
        binding.resultsRecycler.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = availabilityAdapter
        }

        viewModel.searchResultsLiveData.observe(viewLifecycleOwner) {
            availabilityAdapter.items = it
            // The whole list is replaced, so a full refresh is requested.
            availabilityAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
