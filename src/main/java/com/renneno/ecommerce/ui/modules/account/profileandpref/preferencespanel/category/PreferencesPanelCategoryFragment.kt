/*
 * Hosts the category preferences screen, binding the view model to the layout and showing its
 * items in a flexbox-laid list whose adapter gets each new list.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category

import adapter.CategoryListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.PreferencesPanelCategoryBinding

@AndroidEntryPoint
class PreferencesPanelCategoryFragment : BaseFragment<PreferencesPanelCategoryBinding, PreferencesPanelCategoryViewModel>(R.layout.fragment_preferences_panel_category) {

    override val viewModel: PreferencesPanelCategoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets bound LiveData expressions follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val categoryAdapter = CategoryListAdapter()
        binding.recyclerView.run {
            // Turned off, so list updates appear without item animations.
            itemAnimator = null
            adapter = categoryAdapter
            layoutManager = FlexboxLayoutManager(context)
        }
        viewModel.items.observe(viewLifecycleOwner) { categoryAdapter.submitList(it) }
    }
}
