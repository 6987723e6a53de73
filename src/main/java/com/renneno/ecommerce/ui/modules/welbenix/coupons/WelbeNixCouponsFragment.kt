/*
 * Shows a paged list of coupons in a RecyclerView, with placeholder rows after it, and lets the
 * user open, archive or select coupons for merging. Paging load states and view-model LiveData
 * drive the two adapters. A selection tracker switches on merge mode and passes the chosen coupon
 * IDs to the view model. Selection state is kept in a bundle when the view is destroyed and
 * restored when the view is rebuilt.
 */
package com.renneno.ecommerce.ui.modules.welbenix.coupons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.ActionOnlyNavDirections
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import base.BaseFragment
import extensions.SelectionHelper
import pl.com.renneno.ecommerce.R
import preferences.PreferencesRepository
import app.databinding.FragmentWelbeNixCouponsBinding

@AndroidEntryPoint
class WelbeNixCouponsFragment :
    BaseFragment<FragmentWelbeNixCouponsBinding, WelbeNixCouponsViewModel>(
        R.layout.fragment_clothes_machine_coupons,
        21,
    ) {

    override val viewModel: WelbeNixCouponsViewModel by viewModels()

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    private var snackbar: Snackbar? = null
    private var selectionTracker: SelectionTracker<Long>? = null
    /**
     * Holds tracker state from onDestroyView to the next onViewCreated while the fragment instance
     * lives on. It is replaced by the system bundle when one is supplied.
     */
    private var savedState: Bundle = Bundle()

    /**
     * Dismisses the merge snackbar so it does not outlive the view, and copies the selection into
     * savedState before the tracker's view goes away.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        selectionTracker?.onSaveInstanceState(savedState)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        selectionTracker?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelbeNixCouponsFragment.viewModel
        }

        if (savedInstanceState != null) {
            savedState = savedInstanceState
        }

        // Without a stored token the user is sent to login, but the list is still set up below.
        if (preferencesRepository.getToken().isNullOrEmpty()) {
            viewModel.navigation.value = ActionOnlyNavDirections(R.id.action_to_login)
        }

        val placeholderAdapter = PlaceholderAdapter()

        val couponsAdapter = WelbeNixCouponsAdapter(preferencesRepository).apply {
            onItemClick = {
                viewModel.navigation.value = WelbeNixCouponNavigation(it, true)
            }
            onArchiveClick = {
                viewModel.archiveCoupon(it)
            }
        }

        // Only the refresh state is watched, so loading more items at the end of the list does not
        // toggle isLoading. An error clears the loading flag before the view model reports it.
        val listener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
            when (val refresh = combinedLoadStates.refresh) {
                is Loading -> {
                    viewModel.isLoading.value = true
                }
                is NotLoading -> {
                    viewModel.isLoading.value = false
                }
                is Error -> {
                    viewModel.isLoading.value = false
                    viewModel.showError(refresh.error)
                }
            }
        }
        couponsAdapter.addLoadStateListener(listener)

        with(binding.welbeNixCouponsRecycler) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            // Coupons come first and placeholder rows follow them in one list.
            adapter = ConcatAdapter(couponsAdapter, placeholderAdapter)
        }

        // Selecting starts merge mode. On each change the selected keys are mapped to coupon IDs
        // through the adapter. toastEvent is true only when two or three items are selected: 3
        // gives true, while 1 or 4 give false. Restoring savedState re-selects keys kept from an
        // earlier view.
        selectionTracker = SelectionHelper.createTracker<Long>(
            adapter = couponsAdapter,
            selectionId = null,
            recyclerView = binding.welbeNixCouponsRecycler,
            onSelectionStarted = {
                viewModel.mergeMode.value = true
            },
            onItemSelected = {
                val selected = it.toList()
                viewModel.couponIds = couponsAdapter.idsOf(selected)
                viewModel.toastEvent.value = selected.size >= 2 && selected.size < 4
            },
        ).also { it.onRestoreInstanceState(savedState) }
        // The adapter needs the tracker to draw selection, and requireNotNull fails at once if the
        // tracker is null.
        couponsAdapter.selectionTracker = requireNotNull(selectionTracker)

        viewModel.coupons.observe(viewLifecycleOwner) {
            couponsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        viewModel.items.observe(viewLifecycleOwner) {
            placeholderAdapter.setItems(it)
        }

        // Because of distinctUntilChanged, selection is cleared only when merge mode actually
        // turns off. The adapter then redraws its current items for the new mode.
        viewModel.mergeMode.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (!it) {
                couponsAdapter.selectionTracker.clearSelection()
            }
            couponsAdapter.mergeMode = it
            couponsAdapter.updateMergeMode(couponsAdapter.currentItems)
        }

        viewModel.mergedEvent.observe(viewLifecycleOwner) {
            // Kept in the field so onDestroyView can dismiss it. The archive snackbar below is not
            // kept.
            snackbar = Snackbar.make(
                requireView(),
                R.string.clothes_machine_coupons_merge_success,
                Snackbar.LENGTH_LONG,
            ).apply {
                setAction(android.R.string.ok) {
                    dismiss()
                }
                show()
            }
        }

        viewModel.archivedEvent.observe(viewLifecycleOwner) {
            Snackbar.make(
                binding.root,
                R.string.coupon_archived,
                Snackbar.LENGTH_LONG,
            ).show()
        }

        // Other screens can ask for a reload or for merge mode through these result keys.
        setFragmentResultListener("coupon_reload") { _, _ ->
            viewModel.retry()
        }

        setFragmentResultListener("coupons_merge_enabled") { _, _ ->
            viewModel.mergeMode.value = true
        }
    }

    private companion object {
        private const val placeholderIndex = 0
    }
}
