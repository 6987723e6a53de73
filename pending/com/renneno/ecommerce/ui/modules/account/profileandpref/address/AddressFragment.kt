/*
 * Shows saved addresses in a vertical list: on view creation it asks the view model to load data,
 * binds the view model to the layout and connects the adapter's callbacks to view model methods.
 * Each new value of the view model's items LiveData replaces the adapter's contents.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.address

import adapter.AddressAdapter
import base.BaseFragment
import com.renneno.ecommerce.R
import databinding.FragmentAddressListBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressFragment : BaseFragment<FragmentAddressListBinding>(R.layout.fragment_address_list) {

    override val viewModel by viewModels<AddressViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadData()

        getBinding().apply {
            vm = viewModel
            // Tying binding to the view lifecycle, not the fragment's, stops layout updates once
            // the view is destroyed while the fragment lives on, for example on the back stack.
            lifecycleOwner = viewLifecycleOwner
        }

        val addressAdapter = AddressAdapter().apply {
            def = { address -> viewModel.onAddressClicked(address) }
            cb = viewModel::updateAddress
            scb = viewModel::updateAddress
        }
        getBinding().rvAddresses.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = addressAdapter
            // Observing with viewLifecycleOwner drops this observer with the view, so a recreated
            // view does not add a second one.
            viewModel.items.observe(viewLifecycleOwner) { addressAdapter.resetData(it) }
        }
    }

}
