/*
 * Hosts the return reasons screen. It binds the view model into the data-binding layout and feeds
 * the reasons LiveData into a ReasonsAdapter. Results from the quantity and reason dialogs are
 * passed to the view model as raw bundles, and back presses are handled there too.
 */
package com.renneno.ecommerce.ui.modules.returns.common.reasons

import com.renneno.ecommerce.R
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsReasonsBinding
import reasonslist.ReasonsAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

@AndroidEntryPoint
internal class ReturnsReasonsFragment : BaseFragment<ReturnsReasonsBinding, ReturnsReasonsViewModel>(R.layout.returns_reasons) {

    override val viewModel by viewModels<ReturnsReasonsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ReturnsReasonsFragment.viewModel
        }

        val adapter = ReasonsAdapter(ReasonsAdapter.DIFF_CALLBACK)

        binding.recyclerView.adapter = adapter

        viewModel.reasons.observe(viewLifecycleOwner, Observer(adapter::submitList))

        // The key must match the one the quantity dialog sends its result under; otherwise the
        // result never arrives and nothing fails.
        setFragmentResultListener("returns_quantity_dialog_selection_key") { _, bundle ->
            viewModel.onSelectQuantity(bundle)
        }

        setFragmentResultListener("returns_reason_dialog_selection_key") { _, bundle ->
            viewModel.onSelectReason(bundle)
        }

        // This callback is always enabled, so system back no longer pops the fragment by default;
        // leaving the screen depends on onBackPressed. It is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    companion object {
        internal const val defaultState = 0
    }
}
