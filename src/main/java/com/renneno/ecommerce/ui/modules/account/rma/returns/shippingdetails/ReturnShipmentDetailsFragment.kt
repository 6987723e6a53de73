package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import com.renneno.ecommerce.data.api.models.CartAddress
import androidx.fragment.app.viewModels
import app.returns.ShippingDetailsResultListener
import app.returns.ReturnShippingDetailsAdapter
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

/**
 * The return's shipment details (`returnShipmentDetails_fragment`; declared nowhere, written from its pieces: the
 * view model, its binding and the rows' adapter): the rows of the picked shipping method and the button that sends the
 * return.
 */
@AndroidEntryPoint
class ReturnShipmentDetailsFragment : Hilt_ReturnShipmentDetailsFragment(R.layout.fragment_returns_shipment) {

    override val viewModel: ReturnShippingDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = ReturnShippingDetailsAdapter(ReturnShippingDetailsAdapter.DIFF_CALLBACK)
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner, adapter::submitList)
        // the pick-up date and time dialogs' results
        setFragmentResultListener("rma_date_result", ShippingDetailsResultListener(this, 0))
        setFragmentResultListener("rma_time_result", ShippingDetailsResultListener(this, 1))
        // the address form's result (ReturnAddressCallback): the return goes from the edited address, whose pick-up
        // slots and validity load again
        setFragmentResultListener("rma_address_result") { key, bundle ->
            val address = BundleCompat.getSerializable(bundle, key, CartAddress::class.java) ?: return@setFragmentResultListener
            viewModel.uiState = viewModel.uiState.copy(address = address)
            viewModel.launchInViewModelScope("rmaReturnAddress_edited", true) { viewModel.onEditShippingAddressBlock() }
        }
    }
}
