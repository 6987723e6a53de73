/*
 * Shows the sort options as a list in a dialog and reports the user's pick back to the caller.
 * Rows come from the view model's sortItems. Each change of selectedOption after the first is set
 * as a fragment result under SORT_REQUEST_KEY, and then the dialog closes.
 */
package com.renneno.ecommerce.ui.modules.product.listing.sort

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SortListBinding
import filter.ProductFiltersAdapter
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ProductSortDialogFragment : Hilt_ProductSortDialogFragment(R.layout.dialog_sort) {

    private val viewModel: ProductSortViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as SortListBinding
        val dataAdapter = ProductFiltersAdapter()
        binding.apply {
            // Lets LiveData expressions in the layout update while the view's lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            sortViewModel = viewModel
            recyclerView.adapter = dataAdapter
        }

        viewModel.sortItems.observe(viewLifecycleOwner, dataAdapter::submitList)

        // The option held when the dialog opens is not a choice: only a later one is reported.
        var seeded = true
        // LiveData hands a new observer its current value at once, so the first call here carries
        // the option passed in.
        viewModel.selectedOption.observe(viewLifecycleOwner) { selectedOption ->
            if (seeded) { seeded = false; return@observe }
            setFragmentResult(
                SORT_REQUEST_KEY, bundleOf(
                    SELECTED_OPTION to selectedOption
                )
            )
            // The dialog closes even if the fragment's state is already saved.
            dismissAllowingStateLoss()
        }
    }
}
