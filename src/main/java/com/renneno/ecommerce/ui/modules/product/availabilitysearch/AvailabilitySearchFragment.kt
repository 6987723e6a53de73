/*
 * Shows a search screen whose input drives a result list. The fragment binds its view model to the
 * layout, starts the view model's search stream for this view, and pushes every emitted results
 * list into a RecyclerView adapter. Tapping a row passes the clicked item to the view model's
 * navigation method.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysearch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.databinding.FragmentAvailabilitySearchBinding
import com.renneno.ecommerce.ui.base.BaseFragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.renneno.ecommerce.ui.modules.availabilitysearch.AvailabilitySearchAdapter as AvailabilityAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvailabilitySearchFragment : BaseFragment<FragmentAvailabilitySearchBinding>(R.layout.fragment_availability_search) {

    override val viewModel: AvailabilitySearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Needed so that LiveData expressions in the layout update only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // Focus the search field once the view has been laid out
        binding.searchInput.post { binding.searchInput.requestFocus() }
        // This runs on each view creation, so the stream is started again whenever the view is
        // rebuilt.
        viewModel.initializeSearchStream(viewLifecycleOwner)
        val availabilityAdapter = AvailabilityAdapter().apply {
            onItemClickListener = viewModel::navigateToAvailabilityShowroom
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = availabilityAdapter
        }
        // Each emission replaces the adapter's whole item list, and updates stop once the view is
        // destroyed.
        viewModel.results.observe(viewLifecycleOwner) { availabilityAdapter.items = it }
    }
}
