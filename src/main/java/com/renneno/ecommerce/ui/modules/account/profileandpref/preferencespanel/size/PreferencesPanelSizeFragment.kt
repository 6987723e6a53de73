/*
 * Shows the size preference options as a wrapping list tied to PreferencesPanelSizeViewModel. The
 * binding gets the view model and the view's lifecycle, and each update of currentCategoriesListLd
 * is handed to the adapter.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size

import adapter.CategoryListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPreferencesPanelSizeBinding

@AndroidEntryPoint
class PreferencesPanelSizeFragment :
    BaseFragment<FragmentPreferencesPanelSizeBinding, PreferencesPanelSizeViewModel>(R.layout.fragment_preferences_panel_size) {

    override val viewModel: PreferencesPanelSizeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the view's lifecycle as owner, LiveData used in layout expressions updates only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        val adapter = CategoryListAdapter(6)
        binding.recycler.apply {
            // No item animator, so list updates redraw rows without change animations.
            itemAnimator = null
            this.adapter = adapter
            // Flexbox places items in a row and wraps them onto new lines.
            layoutManager = FlexboxLayoutManager(context)
        }
        // A fresh mutable copy is submitted each time rather than the LiveData's own list.
        viewModel.currentCategoriesListLd.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data.toMutableList())
        }
    }
}
