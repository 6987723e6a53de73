/*
 * Shows the account's addresses in a vertical list. It asks the view model to load them, binds the
 * view model into the layout and passes each emitted list to the adapter. Tapping a row posts a
 * navigation event, and choosing shipping or billing hands the address to the view model, which
 * saves it and reloads the list.
 */
package com.renneno.ecommerce.ui.modules.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentAddressBinding
import fragments.BaseFragment
import navigation.AddressDirections
import pl.com.renneno.ecommerce.R

class AddressFragment : BaseFragment<AddressViewModel, FragmentAddressBinding>(
    R.layout.fragment_address,
    2,
) {

    override val viewModel: AddressViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts before the observer is attached, which is fine because LiveData gives a
        // newly registered observer the latest list.
        viewModel.loadData()

        with(binding) {
            viewModel = this@AddressFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        val adapter = AddressAdapter().apply {
            onItemClick = {
                viewModel.navigationEvents.value = AddressDirections(it, true, true)
            }
            // Shipping and billing selections share one handler, so both trigger the same
            // save-then-reload flow.
            onShippingSelected = viewModel::updateAddress
            onBillingSelected = viewModel::updateAddress
        }
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context)
            this.adapter = adapter
        }

        viewModel.addresses.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }
}
