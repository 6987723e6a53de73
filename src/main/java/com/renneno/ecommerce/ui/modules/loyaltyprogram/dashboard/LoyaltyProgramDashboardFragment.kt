/*
 * Binds the loyalty dashboard layout to its view model and fills an option-card list from the view
 * model's items. It passes each rejoin event back to the view model's showRejoinSnackbar. Every
 * observer uses the view lifecycle, so updates stop when the view is destroyed and are set up
 * again when it is recreated.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard

import adapters.OptionCardAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentLoyaltyProgramDashboardBinding
import delegates.FragmentDelegates
import loyaltydashboard.LoyaltyProgramDashboardBaseFragment

class LoyaltyProgramDashboardFragment :
    LoyaltyProgramDashboardBaseFragment<FragmentLoyaltyProgramDashboardBinding, LoyaltyProgramDashboardViewModel>() {

    override val viewModel: LoyaltyProgramDashboardViewModel by viewModels()
    private var loyaltyProgramRejoinSnackbar: Snackbar by FragmentDelegates.autoCleared(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting lifecycleOwner lets the layout's binding expressions observe LiveData and
        // refresh themselves; the view model is assigned so the layout can reach it.
        val binding = requireBinding().apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LoyaltyProgramDashboardFragment.viewModel
        }

        with(binding.recyclerView) {
            val adapter = OptionCardAdapter(1)
            setAdapter(adapter)
            // Each emission of items replaces the whole list shown by the adapter.
            viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }

        viewModel.rejoinEvent.observe(viewLifecycleOwner) { viewModel.showRejoinSnackbar(it) }
    }

}
