/*
 * Shows the order list screen. It binds the layout to OrderViewModel and wires a RecyclerView
 * adapter whose callbacks forward to view-model methods. The adapter is fed from two LiveData
 * streams, orders and bestsellers. Back presses are intercepted and handled differently depending
 * on isFromCartFinal.
 */
package com.renneno.ecommerce.ui.modules.order

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentOrderBinding

class OrderFragment : BaseFragment<FragmentOrderBinding, OrderViewModel>(R.layout.fragment_order) {

    override val viewModel: OrderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Data-binding expressions that read LiveData only refresh while a lifecycle owner is
            // set, here the view's rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OrderFragment.viewModel
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = OrderAdapter().apply {
                onOrderClick = this@OrderFragment.viewModel::navigateToOrderDetails
                onPaymentRetryClick = this@OrderFragment.viewModel::navigateToPaymentRetry
                onWriteReviewsClick = { productToReview ->
                    this@OrderFragment.viewModel.navigateToWriteReviews(productToReview)
                }
                onProductClick = this@OrderFragment.viewModel::navigateToProduct
                onBestsellerClick = this@OrderFragment.viewModel::openBestsellerCategory
                onWishListToggle = this@OrderFragment.viewModel::toggleProductToWishList
                // Unlike the click handlers, this is a query the adapter calls to decide wish-list
                // state per product.
                isOnWishList = this@OrderFragment.viewModel::isOnWishList
            }.also {
                // Observers tied to viewLifecycleOwner stop when the view is destroyed, so a
                // recreated view never receives updates into a stale adapter.
                this@OrderFragment.viewModel.orders.observe(viewLifecycleOwner) { orders ->
                    it.submitList(orders)
                }
                this@OrderFragment.viewModel.bestsellers.observe(viewLifecycleOwner) { bestsellers ->
                    it.submitBestsellers(bestsellers)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.isFromCartFinal) {
                // Coming from the final cart step, a LoadingState is pushed to navigation instead
                // of going back, so whoever observes navigation decides the next screen.
                viewModel.navigation.value = LoadingState(true, false)
            } else {
                viewModel.navigateBack()
            }
        }
    }
}
