/*
 * Hosts the cart coupons screen by binding its layout to a Hilt-provided view model, showing
 * coupon items in a list and turning the view model's one-off events into navigation. The view
 * model's couponItems feed the list adapter, while navigationEvent, closeEvent and openUrlEvent
 * drive the NavController. Every observer uses viewLifecycleOwner, so updates stop when the view
 * is destroyed. A fragment result keyed "coupons_merge_mode_result" moves the user on to the cart
 * screen.
 */
package com.renneno.ecommerce.ui.modules.cart.coupons

import adapters.SimpleListAdapter as CategoryListAdapter
import com.renneno.ecommerce.ui.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import adapters.DiffCallbacks
import databinding.CartCouponsBinding
import extensions.addItemDecorationEnrichment

@AndroidEntryPoint
class CartCouponsFragment : BaseFragment<CartCouponsBinding>(R.layout.cart_coupons) {

    override val viewModel: CartCouponsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh as
            // the view model changes.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartCouponsFragment.viewModel
        }

        val categoryListAdapter = CategoryListAdapter(DiffCallbacks.DEFAULT, 12)
        binding.rvCategories.apply {
            adapter = categoryListAdapter
            // With no item animator, each submitted list redraws without change animations.
            itemAnimator = null
            addItemDecorationEnrichment(horizontalPaddingDp = 16f, verticalPaddingDp = 8f)
        }

        viewModel.couponItems.observe(viewLifecycleOwner) {
            categoryListAdapter.submitList(it)
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(it.actionId)
        }
        // Because inclusive is true, the destination with this id is popped along with everything
        // above it.
        viewModel.closeEvent.observe(viewLifecycleOwner) { actionId ->
            findNavController().popBackStack(actionId, true)
        }
        setFragmentResultListener("coupons_merge_mode_result") { _, _ ->
            findNavController().navigate(CartCouponsFragmentDirections.actionCouponsFragmentToCartFragment())
        }

        viewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            findNavController().navigate(
                CartCouponsFragmentDirections.actionCartCouponsFragmentToWebViewFragment(url)
            )
        }
    }
}
