/*
 * Shows the color preferences as a grid. The view model is bound into the layout, and a
 * three-column RecyclerView is set up with item spacing. Each list the view model's items emits is
 * pushed into the adapter.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors

import adapter.CategoryListAdapter
import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPreferencesPanelColorsBinding
import common.addItemSpacing
import prefpanel.GridSpanSizeLookup

@AndroidEntryPoint
class PreferencesPanelColorsFragment :
    BaseFragment<FragmentPreferencesPanelColorsBinding, PreferencesPanelColorsViewModel>(R.layout.fragment_preferences_panel_colors) {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    override val viewModel: PreferencesPanelColorsViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, binding expressions that read LiveData from vm would not
        // refresh when values change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        val adapter = CategoryListAdapter(6)

        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = GridSpanSizeLookup(0)
            }
            addItemSpacing(8f, 8f)
            // The RecyclerView can then skip re-measuring itself when adapter content changes.
            setHasFixedSize(true)
        }

        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // never feeds an adapter from an old view.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    companion object { const val DEFAULT_FLAG = 0 }
}
