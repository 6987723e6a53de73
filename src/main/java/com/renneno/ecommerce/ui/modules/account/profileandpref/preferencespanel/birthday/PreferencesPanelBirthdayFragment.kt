/*
 * Shows the birthday preferences screen, binding its view model to the layout and feeding a
 * category list adapter with each product list the view model emits.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday

import adapter.CategoryListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPreferencesPanelBirthdayBinding
import base.BaseFragment
import app.guestorder.EventObserver

@AndroidEntryPoint
class PreferencesPanelBirthdayFragment :
    BaseFragment<FragmentPreferencesPanelBirthdayBinding, PreferencesPanelBirthdayViewModel>(R.layout.fragment_preferences_panel_birthday) {

    override val viewModel: PreferencesPanelBirthdayViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PreferencesPanelBirthdayFragment.viewModel
        }

        val adapter = CategoryListAdapter(6)
        binding.list.apply {
            // With no item animator, submitted lists replace rows without change animations.
            itemAnimator = null
            this.adapter = adapter
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed and never reach a
        // stale adapter.
        viewModel.productList.observe(viewLifecycleOwner, EventObserver(adapter::submitList))
    }
}
