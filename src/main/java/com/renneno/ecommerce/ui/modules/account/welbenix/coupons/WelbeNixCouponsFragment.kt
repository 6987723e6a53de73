/*
 * Shows a paged list of coupons plus a header section, wiring the adapter's clicks, load states
 * and multi-selection into WelbeNixCouponsViewModel and rendering that model's streams of coupons,
 * header items, merge mode, messages and selection clears. Selection state lives in one Bundle.
 * That Bundle is filled from savedInstanceState, written again when the view is destroyed and
 * restored into each new SelectionTracker, so a selection survives both view recreation and
 * process restoration. The last Snackbar is kept so it can be dismissed together with the view.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsAdapter as ClothesMachineCouponsAdapter
import adapter.ClothesMachineCouponsHeaderAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import fragment.BaseFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineCouponsFragmentBinding
import common.addItemSpacing
import extensions.createSelectionTracker
import extensions.currentBackStackEntryEvent
import javax.inject.Inject
import repository.PreferencesRepository

@AndroidEntryPoint
class WelbeNixCouponsFragment :
    BaseFragment<ClothesMachineCouponsFragmentBinding>(R.layout.clothes_machine_coupons_fragment) {

    override val viewModel: WelbeNixCouponsViewModel by viewModels()

    /**
     * Carries the selection between view lifecycles; it starts empty, so the first tracker
     * restores nothing.
     */
    private var selectionState: Bundle = bundleOf()

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Holds the most recent message Snackbar, kept only so onDestroyView can dismiss it.
     */
    private var tracker: Snackbar? = null

    private var selectionHelper: SelectionTracker<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelbeNixCouponsFragment.viewModel
        }

        // Only a system restore replaces the in-memory bundle; on a plain view recreation the
        // bundle written in onDestroyView is used instead.
        savedInstanceState?.let { selectionState = it }

        // An empty nickname only posts a navigation event; the rest of the setup below still runs.
        if (viewModel.preferencesRepository.getNickname().isEmpty()) {
            viewModel.navigationEvent.value = ActionOnlyNavDirections(2131362048)
        }

        val headerAdapter = ClothesMachineCouponsHeaderAdapter(ClothesMachineCouponsHeaderAdapter.DIFF_CALLBACK)
        val itemsAdapter = ClothesMachineCouponsAdapter(preferencesRepository).also {
            it.onItemClick = viewModel::onItemClick
            it.onArchiveClick = viewModel::archiveCoupon
            it.addLoadStateListener(viewModel::onPagingState)
        }

        binding.welbeNixCouponsRecycler.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            // ConcatAdapter lists its adapters in the order given, so coupon items come before the
            // header entries.
            adapter = ConcatAdapter(itemsAdapter, headerAdapter)
            addItemSpacing(16f, 8f)
        }

        selectionHelper = createSelectionTracker(
            adapter = itemsAdapter,
            statuses = null,
            initialRequest = viewModel.isMergeEnabled,
            recyclerView = binding.welbeNixCouponsRecycler,
            onSelectionStart = viewModel::onMergeModeEntered,
            onSelectionChanged = viewModel::onSelectionChanged,
        ).apply {
            // Restoring right after creation brings back a selection saved either on destroy or in
            // the saved instance state.
            onRestoreInstanceState(selectionState)
        }
        // requireNotNull cannot fail here, because the tracker was assigned just above.
        itemsAdapter.selectionTracker = requireNotNull(selectionHelper)

        viewModel.coupons.observe(viewLifecycleOwner) {
            // Passing the view lifecycle makes the adapter stop collecting this paging data once
            // the view is destroyed.
            itemsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        viewModel.headerItems.observe(viewLifecycleOwner) { headerAdapter.submit(it) }

        // mergeMode is a flow, so it is turned into LiveData to be observed with the view
        // lifecycle.
        viewModel.mergeMode.asLiveData().observe(viewLifecycleOwner) {
            itemsAdapter.setMergeMode(it)
        }

        viewModel.messages.observe(viewLifecycleOwner) { message ->
            tracker = Snackbar.make(requireView(), message.resolve(requireContext()), Snackbar.LENGTH_LONG).also { it.show() }
        }

        viewModel.clearSelectionEvent.observe(viewLifecycleOwner) {
            selectionHelper?.clearSelection()
        }

        currentBackStackEntryEvent("coupon_reload") {
            viewModel.reloadCoupons()
            true
        }

        currentBackStackEntryEvent("coupons_merge_enabled") {
            viewModel.disableMergePreferences()
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Puts the live selection into outState so onViewCreated can read it back through
        // savedInstanceState.
        selectionHelper?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The Snackbar is dismissed and cleared here so it does not outlive the view it was made
        // from.
        tracker?.dismiss()
        tracker = null
        // Keep the selection for when the view is created again
        selectionHelper?.onSaveInstanceState(selectionState)
        super.onDestroyView()
    }
}
