package com.renneno.ecommerce.ui.modules.product.listing.sort

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import ui.base.BindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SortListBinding
import filter.ProductFiltersAdapter
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ProductSortDialogFragment : BindingDialogFragment(R.layout.dialog_sort) {

    override val viewModel: ProductSortViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as SortListBinding
        val dataAdapter = ProductFiltersAdapter()
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            sortViewModel = viewModel
            recyclerView.adapter = dataAdapter
        }

        // Each emission replaces the whole list, so the checked flags shown always come from the
        // latest submitted items.
        viewModel.sortItems.observe(viewLifecycleOwner, dataAdapter::submitList)

        viewModel.selectedOption.observe(viewLifecycleOwner) { selectedOption ->
            setFragmentResult(
                SORT_REQUEST_KEY, bundleOf(
                    SELECTED_OPTION to selectedOption
                )
            )
            // The selected option is seeded from the arguments, so this also fires once on first
            // observe, reporting the initial choice and closing the dialog.
            dismissAllowingStateLoss()
        }
    }
}
