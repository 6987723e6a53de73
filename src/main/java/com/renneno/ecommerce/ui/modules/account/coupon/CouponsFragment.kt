/*
 * Shows the coupon list. It binds the view model to the layout, feeds the view model's items into
 * a diffing list adapter, and sends its two navigation events to event handlers. Every observer is
 * tied to the view lifecycle, so each one stops when the view is destroyed.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import adapters.SimpleListAdapter as CategoryListAdapter
import base.BaseFragment
import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import adapters.DiffCallbacks
import databinding.FragmentCouponsBinding
import extensions.addItemDecorationEnrichment

@AndroidEntryPoint
class CouponsFragment : BaseFragment<FragmentCouponsBinding, CouponsViewModel>(R.layout.fragment_coupons) {

    override val viewModel: CouponsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets data-binding expressions follow LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val offersAdapter = CategoryListAdapter(DiffCallbacks.DEFAULT, 11)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = offersAdapter
            // With no animator, changes from submitList show at once instead of animating the
            // changed rows.
            itemAnimator = null
            addItemDecorationEnrichment(16.0f, 0.0f)
        }

        viewModel.items.observe(
            viewLifecycleOwner,
            Observer(offersAdapter::submitList)
        )

        viewModel.eventOpenList.observe(
            viewLifecycleOwner,
            Observer(CouponsEventHandler(this, 1))
        )

        viewModel.eventGoToWeb.observe(
            viewLifecycleOwner,
            Observer(CouponsEventHandler(this, 0))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView no longer holds it after the view is gone.
        binding.list.adapter = null
    }
}
