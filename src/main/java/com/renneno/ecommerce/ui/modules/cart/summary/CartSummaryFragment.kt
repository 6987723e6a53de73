/*
 * Shows the cart summary screen by binding a Hilt-provided CartSummaryViewModel to the layout and
 * pushing each emission of its loyaltyPoints into a LoyaltyPointsAdapter on the recycler view.
 */
package com.renneno.ecommerce.ui.modules.cart.summary

import adapters.LoyaltyPointsAdapter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.renneno.ecommerce.R
import summarybase.BaseFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.CartSummaryFragmentBinding

import images.ImageSizes

@AndroidEntryPoint
class CartSummaryFragment : BaseFragment<CartSummaryFragmentBinding>(
    layoutRes = R.layout.cart_summary_fragment,
) {
    private val viewModel: CartSummaryViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        val adapter = LoyaltyPointsAdapter(ImageSizes.DEFAULT, 18)
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter from a destroyed view is never fed; each emission replaces the whole list.
        viewModel.loyaltyPoints.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }
}
