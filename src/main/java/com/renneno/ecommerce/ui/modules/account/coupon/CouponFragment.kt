/*
 * Builds the coupon list screen by binding the view model to the layout and filling a recycler
 * with a summary header followed by the coupons. View-model live data drives the list contents,
 * header count, navigation, scrolling and toasts. Selection state passes through savedState: it is
 * restored on view creation, written back on view destruction and copied to outState on save.
 * Fragment results reload the coupons or enter merge mode.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import adapters.CouponAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import coupons.CouponAdapterInstance
import coupons.CouponSummaryItem
import coupons.LoadingEvent
import dagger.hilt.android.AndroidEntryPoint
import databinding.CouponBinding
import extensions.addItemVerticalDecoration
import extensions.registerSelectionHelper
import extensions.showToast
import javax.inject.Inject
import recycler.CompositeAdapter
import app.cart5.AppPreferences as PreferencesRepository
import selection.SelectionHelper
import widget.Disposable

@AndroidEntryPoint
class CouponFragment : Hilt_CouponFragment(R.layout.fragment_coupon) {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override val viewModel: CouponViewModel by viewModels()
    private var selectionHelper: SelectionHelper? = null
    /**
     * Outlives the view: onDestroyView writes into it and the next onViewCreated restores from it,
     * unless a saved instance bundle replaces it first.
     */
    private var savedState = bundleOf()
    private var disposable: Disposable? = null

    override fun onDestroyView() {
        disposable?.dispose(3)
        disposable = null
        // Saving here keeps the selection when only the view is recreated, such as when the
        // fragment returns from the back stack.
        selectionHelper?.saveState(savedState)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectionHelper?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@CouponFragment.viewModel
        }

        // A non-null bundle replaces the in-memory state, so the restore after registering the
        // selection helper reads the saved instance state instead.
        savedInstanceState?.let {
            savedState = it
        }

        // The loading indicator is shown before any data arrives, and only when the view model
        // reports a load is needed.
        if (viewModel.shouldLoad) {
            viewModel.events.value = LoadingEvent(true, true)
        }

        val couponSummaryItem = CouponSummaryItem(CouponAdapterInstance.DEFAULT_INDEX)
        val couponAdapter = CouponAdapter(preferencesRepository)
        couponAdapter.apply {
            onItemClick = viewModel::onItemClick
            onArchiveClick = viewModel::archiveCoupon
            setFragmentListener(CouponSelectionListener(this@CouponFragment))
        }

        binding.couponRecycler.apply {
            // With no item animator, the full-list refresh on a merge mode change redraws without
            // animation.
            this.itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = CompositeAdapter(couponSummaryItem, couponAdapter)
            addItemVerticalDecoration(16f, 8f)
        }

        viewModel.summaryState.observe(viewLifecycleOwner) { itemCount ->
            couponSummaryItem.itemCount = itemCount
        }

        // The helper reports merge mode entry and selection changes to the view model, and its
        // state is restored before the adapter receives it.
        selectionHelper = couponAdapter.registerSelectionHelper(
            couponSummaryItem,
            viewModel.selectionEnabled,
            binding.couponRecycler,
            viewModel::onMergeModeEntered,
            viewModel::onSelectionChanged
        ).apply {
            restoreState(savedState)
        }
        couponAdapter.selectionHelper = requireNotNull(selectionHelper)

        viewModel.coupons.observe(viewLifecycleOwner) {
            couponAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        // Repeated values are skipped, so the header and every row rebind only when merge mode
        // actually changes.
        viewModel.mergeMode.distinctUntilChanged().observe(viewLifecycleOwner) {
            couponSummaryItem.refreshPayload(it)
            couponAdapter.notifyDataSetChanged()
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        viewModel.couponsUpdated.observe(viewLifecycleOwner) {
            binding.couponRecycler.scrollToPosition(0)
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            requireContext().showToast(it)
        }

        setFragmentResultListener("coupon_reload") { _, _ ->
            viewModel.reloadCoupons()
        }

        setFragmentResultListener("coupons_merge_enabled") { _, _ ->
            viewModel.onMergeModeEntered()
        }

    }
}
