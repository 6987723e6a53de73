/*
 * Shows the loyalty subscription settings screen. The view model's item list feeds a RecyclerView,
 * and its event stream is handed to observeSettingsEvents. A fragment result under the
 * force-refresh key only sets needsLoading on the view model; this class never calls a load
 * itself.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import adapters.OptionCardAdapter
import com.renneno.ecommerce.R
import loyaltysettings.LoyaltySettingsFragmentBase
import com.renneno.ecommerce.ui.modules.account.OptionCardFooterLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltySettingsBinding
import util.FragmentResultHelper
import settings.observeSettingsEvents

@AndroidEntryPoint
public class LoyaltySettingsFragment : LoyaltySettingsFragmentBase<LoyaltySettingsBinding>(R.layout.loyalty_settings) {
    public override val viewModel: LoyaltySettingsViewModel by viewModels<LoyaltySettingsViewModel>()

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner is used, not the fragment's, so data-binding observers stop
        // when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setViewModel(viewModel)
        // Any result posted under this key marks the view model for reloading, whatever its bundle
        // holds.
        FragmentResultHelper.listen(this,
                "force_refresh_subscription_status", ForceRefreshListener())
        val adapter: OptionCardAdapter = OptionCardAdapter()
        val layoutManager: OptionCardFooterLinearLayoutManager =
                OptionCardFooterLinearLayoutManager(requireContext(), adapter)
        val recyclerView: RecyclerView = binding.optionsList
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        // Each emitted list replaces the adapter contents through submitList. Observation ends
        // with the view lifecycle.
        viewModel.itemsLiveData.observe(getViewLifecycleOwner()) { items -> adapter.submitList(items) }
        observeSettingsEvents(viewModel.event)
    }

    public inner class ForceRefreshListener : FragmentResultListener {
        public override fun onFragmentResult(
            requestKey: String,
            result: Bundle
        ) {
            // Both requestKey and result are ignored; only the flag is set.
            viewModel.needsLoading = true
        }
    }
}
