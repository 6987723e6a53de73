package com.renneno.ecommerce.ui.modules.orderpayment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.ui.base2.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderPaymentBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
internal class OrderPaymentFragment :
    BindingFragment<OrderPaymentBinding, OrderPaymentViewModel>(R.layout.fragment_order_payment) {

    override val viewModel: OrderPaymentViewModel by viewModels()

    /**
     * Binds the ViewModel and routes the back button to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel = this@OrderPaymentFragment.viewModel
        }
        // The empty observer keeps paymentUrl observed while the view is alive; the layout binding
        // handles the value.
        viewModel.paymentUrl.observe(viewLifecycleOwner) { }
        // Back presses go only to the ViewModel while this view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) { viewModel.onBackPress() }
    }
}
