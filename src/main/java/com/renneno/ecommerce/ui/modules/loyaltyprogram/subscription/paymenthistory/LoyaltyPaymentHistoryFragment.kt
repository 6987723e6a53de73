/*
 * Shows the loyalty subscription's payment history as a spaced list: the fragment binds its view
 * model to the layout, then passes each items list the view model emits to an OrdersAdapter.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory

import adapters.OrdersAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltyPaymentHistoryBinding
import extensions.addSpacing
import paymenthistory.LoyaltyPaymentHistoryFragmentBase

@AndroidEntryPoint
class LoyaltyPaymentHistoryFragment :
    LoyaltyPaymentHistoryFragmentBase<LoyaltyPaymentHistoryBinding>(R.layout.loyalty_payment_history) {

    override val viewModel by viewModels<LoyaltyPaymentHistoryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Lets the layout's data bindings follow LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LoyaltyPaymentHistoryFragment.viewModel
        }

        val adapter = OrdersAdapter()

        binding.recyclerView.apply {
            this.adapter = adapter
            addSpacing(heightDp = 8f)
        }

        // Observing with the view lifecycle stops updates when the view is destroyed; a recreated
        // view gets a new observer and adapter.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
