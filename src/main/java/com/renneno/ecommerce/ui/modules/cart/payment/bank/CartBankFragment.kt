package com.renneno.ecommerce.ui.modules.cart.payment.bank

import app.cart4.CartItemDiffCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import adapters.SimpleListAdapter
import app.util.FragmentResultBus.sendFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CartPaymentBankBinding
import decorations.CartItemDecoration
import app.ui.base2.BindingFragment
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CartBankFragment :
    Hilt_CartBankFragment(R.layout.fragment_cart_payu_bank) {

    override val viewModel: CartBankViewModel by viewModels()

    /**
     * Binding and observers are tied to viewLifecycleOwner, so they are dropped when the view is
     * destroyed and set up again when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bankModel = viewModel
        val adapter = SimpleListAdapter(CartItemDiffCallback, 2)
        with(binding.recyclerView) {
            this.adapter = adapter
            addItemDecoration(CartItemDecoration(context))
        }
        // A fresh mutable copy is handed to the adapter each time rather than the LiveData's own
        // list.
        viewModel.itemsList.observe(viewLifecycleOwner) { adapter.submitList(it.toMutableList()) }
        // Once a payment is chosen, the overview is told to load the cart again and this screen is
        // popped so the user goes back to the previous screen.
        viewModel.selectPaymentEvent.observe(viewLifecycleOwner) {
            sendFragmentResult("cart_payment_bank_refresh", Bundle.EMPTY)
            findNavController().popBackStack()
        }
    }
}
