/*
 * Lists the user's orders as option cards, or leaves for another destination when the navigation
 * arguments say there are none.
 */
package com.renneno.ecommerce.ui.modules.account.orders

import adapters.OptionCardAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrdersBinding
import extensions.navigate
import orders.OrdersFragmentArgs
import orders.OrdersNavigationEvent
import orders.OrdersViewModel

@AndroidEntryPoint
class OrdersFragment : BaseFragment<OrdersBinding, OrdersViewModel>(R.layout.fragment_orders) {

    override val viewModel: OrdersViewModel by viewModels()
    private val navArgs: OrdersFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The early return skips the list setup and the orders observer entirely.
        if (!navArgs.hasOrders) {
            navigate(findNavController(), OrdersNavigationEvent(), null)
            return
        }
        val adapter = OptionCardAdapter(1)
        binding.recyclerView.apply {
            this.adapter = adapter
            // The layout manager is built from the RecyclerView's own context.
            layoutManager = LinearLayoutManager(context)
        }
        // Each new orders list is diffed into the adapter, and the observer ends with the view's
        // lifecycle.
        viewModel.orders.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
