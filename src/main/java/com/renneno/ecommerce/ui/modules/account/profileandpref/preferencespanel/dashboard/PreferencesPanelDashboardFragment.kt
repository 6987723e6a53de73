/*
 * Screen that binds its layout to a Hilt-provided view model and shows that view model's items in
 * a recycler view, pushing each list from itemsLiveData into the adapter while the view exists.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard

import adapter.CategoryListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPreferencesPanelDashboardBinding

@AndroidEntryPoint
class PreferencesPanelDashboardFragment : BaseFragment<FragmentPreferencesPanelDashboardBinding, PreferencesPanelDashboardViewModel>(R.layout.fragment_preferences_panel_dashboard) {

    override val viewModel: PreferencesPanelDashboardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Tying the binding to the view lifecycle stops its LiveData updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PreferencesPanelDashboardFragment.viewModel
        }

        val adapter = CategoryListAdapter(6)

        binding.recyclerView.run {
            // With no animator, each submitted list redraws without change animations.
            itemAnimator = null
            this.adapter = adapter
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner, adapter::submitList)
    }

}
