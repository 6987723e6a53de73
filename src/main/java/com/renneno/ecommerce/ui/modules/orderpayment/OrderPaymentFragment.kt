/*
 * Shows the order payment layout in a Hilt-injected fragment. It binds its fragment-scoped view
 * model to the layout, passes each emitted payment URL on to the web view, and turns the back
 * button into a retry.
 */
package com.renneno.ecommerce.ui.modules.orderpayment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.orderpayment.HiltOrderPaymentFragment
import app.generated.OrderPaymentLambda
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderPaymentBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
internal class OrderPaymentFragment :
    HiltOrderPaymentFragment(R.layout.fragment_order_payment) {

    override val viewModel: OrderPaymentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Gives the layout's binding expressions access to the view model.
            viewModel = this@OrderPaymentFragment.viewModel
        }
        // The payment page opens in the web view, whose client hands the provider's return to the view model.
        viewModel.paymentUrl.observe(viewLifecycleOwner) { OrderPaymentLambda(this, 1)(it) }
        // While the view exists, this enabled callback consumes back presses, so the fragment is
        // not popped and retry runs instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) { viewModel.retry() }
    }
}
