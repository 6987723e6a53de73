/*
 * Shows the category taxonomy screen: it binds the view model to the layout, sends the view
 * model's flat row list to a diffing list adapter, and forces a full redraw each time the view
 * model emits a navigation event.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.category

import android.os.Bundle
import android.view.View
import filter.ProductFiltersAdapter
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import taxonomy.category.HiltTaxonomyCategoryFragment
import pl.com.renneno.ecommerce.R
import taxonomy.category.TaxonomyItemDiffCallback

@AndroidEntryPoint
class TaxonomyCategoryFragment : HiltTaxonomyCategoryFragment() {

    override val viewModel: TaxonomyCategoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view's lifecycle makes layout-bound LiveData stop updating once the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.category = viewModel

        val categoryAdapter = ProductFiltersAdapter(
            differ = TaxonomyItemDiffCallback
        )
        binding.categoryList.adapter = categoryAdapter

        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            categoryAdapter::submitList
        )

        // This redraws every row, not just changed ones, because the event carries no data to diff
        // against.
        viewModel.navigationEvents.observe(
            viewLifecycleOwner
        ) { categoryAdapter.notifyDataSetChanged() }
    }
}
