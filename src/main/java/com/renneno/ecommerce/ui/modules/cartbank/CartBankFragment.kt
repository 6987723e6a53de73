/*
 * Sets up the bank choice screen: it binds the view model to the layout, builds a vertical list
 * with dividers, and sends each row tap to the view model's selectBank with either a link or a
 * channel. Loaded payment data refills the list, and the view model's selection event then calls
 * onBankSelected.
 */
package com.renneno.ecommerce.ui.modules.cartbank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentCartPayuBankBinding

class CartBankFragment : BaseFragment<FragmentCartPayuBankBinding, CartBankViewModel>(R.layout.fragment_cart_payu_bank) {

    override val viewModel by viewModels<CartBankViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding<FragmentCartPayuBankBinding>()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = CartBankAdapter()
        // Named arguments leave the other selectBank parameter at its null default.
        adapter.onPaymentChannelClickListener = { viewModel.selectBank(channel = it) }
        adapter.onPaymentLinkClickListener = { viewModel.selectBank(link = it) }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // This tells the RecyclerView that changes to its items never change its own size.
            it.setHasFixedSize(true)
            it.addItemDecoration(DividerItemDecoration(it.context, RecyclerView.VERTICAL))
        }
        // Only links are fed to the adapter, and the adapter is notified of the change so the rows
        // are redrawn.
        viewModel.additionalData.observe(viewLifecycleOwner, Observer {
            // A null payByLinks becomes an empty list, and because channels is never set here, the
            // list then shows no rows.
            adapter.links = it.payByLinks.orEmpty()
            adapter.notifyDataSetChanged()
        })
        viewModel.bankSelectedEvent.observe(viewLifecycleOwner, Observer { onBankSelected() })
    }

    companion object {
        const val initialOffset = 0
    }
}
