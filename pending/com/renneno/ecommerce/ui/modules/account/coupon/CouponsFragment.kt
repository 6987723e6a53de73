package com.renneno.ecommerce.ui.modules.account.coupon

import A9.CategoryListAdapter
import L8.BaseFragment
import U8.ObserverWrapper
import Zc.AdapterObserver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import f9.CategoryItemsHolder
import f9.FragmentObserver
import i8.FragmentCouponsBinding
import re.RecyclerViewSpacing

/**
 * Hilt entry point is required here, otherwise the by viewModels() delegate cannot get an injected
 * CouponsViewModel.
 */
@AndroidEntryPoint
class CouponsFragment : BaseFragment(R.layout.fragment_coupons) {

    override val viewModel: CouponsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding field is typed generically in the base class, so it is cast to this layout's
        // binding.
        val binding = binding as FragmentCouponsBinding
        // Using the view lifecycle rather than the fragment's stops LiveData bindings updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val offersAdapter = CategoryListAdapter(CategoryItemsHolder.items, 11)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = offersAdapter
            // No item animator, so list refreshes redraw in place without change animations.
            itemAnimator = null
            RecyclerViewSpacing.applySpacing(this, 16.0f, 0.0f)
        }

        viewModel.items.observe(
            viewLifecycleOwner,
            ObserverWrapper(7, AdapterObserver(21, offersAdapter))
        )

        viewModel.eventOpenList.observe(
            viewLifecycleOwner,
            ObserverWrapper(7, FragmentObserver(this, 1))
        )

        viewModel.eventGoToWeb.observe(
            viewLifecycleOwner,
            ObserverWrapper(7, FragmentObserver(this, 0))
        )
    }

    /**
     * Clearing the adapter lets the RecyclerView drop its reference, so the destroyed view is not
     * kept alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding as FragmentCouponsBinding).list.adapter = null
    }
}
