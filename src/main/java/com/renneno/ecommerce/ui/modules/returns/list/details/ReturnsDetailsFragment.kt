/*
 * Shows one return's details as a list: it binds the layout to the view model and passes each list
 * the view model publishes to a diffing adapter.
 */
package com.renneno.ecommerce.ui.modules.returns.list.details

import adapters.DetailsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsDetailsBinding
import returnsdetails.DetailsItemDiff

@AndroidEntryPoint
class ReturnsDetailsFragment :
    BaseFragment<ReturnsDetailsBinding, ReturnsDetailsViewModel>(R.layout.returns_details) {

    override val viewModel: ReturnsDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = DetailsAdapter(DetailsItemDiff, 11)

        binding.recyclerView.adapter = adapter
        // Observing with the view lifecycle stops updates once the view is destroyed, so no list
        // reaches the adapter of a view that is gone.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
