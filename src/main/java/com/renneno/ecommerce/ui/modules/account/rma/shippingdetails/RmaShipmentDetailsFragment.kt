/*
 * Binds the RMA shipment details layout to its view model and fills the list from the view model's
 * timetable. Address, date and time picked on other screens return as fragment results and are
 * forwarded to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.renneno.ecommerce.data.api.models.CartAddress
import databinding.FragmentRmaShipmentDetailsBinding
import java.time.LocalDate
import shared.listen
import shipping.BaseRmaShippingFragment
import shipping.RmaShipmentDetailsAdapter

class RmaShipmentDetailsFragment : BaseRmaShippingFragment<FragmentRmaShipmentDetailsBinding>() {

    private val shippingViewModel by viewModels<RmaShippingDetailsViewModel>()

    override fun getViewModel(): RmaShippingDetailsViewModel = shippingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Lets LiveData used in layout expressions follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel = shippingViewModel

            RmaShipmentDetailsAdapter(RmaShipmentDetailsAdapter.DIFF_CALLBACK).also {
                recyclerView.adapter = it
                // Tied to the view lifecycle, so updates stop once the view is destroyed; each
                // list is diffed through DIFF_CALLBACK.
                shippingViewModel.timetable.observe(viewLifecycleOwner, it::submitList)
            }
        }

        listen("rma_address_result") { key, bundle ->
            val address = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getSerializable(key, CartAddress::class.java)
            } else {
                bundle.getSerializable(key) as CartAddress?
            }
            shippingViewModel.onEditShippingAddress(address)
        }
        listen("rma_date_result") { key, bundle ->
            val date = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getSerializable(key, LocalDate::class.java)
            } else {
                bundle.getSerializable(key) as LocalDate?
            }
            shippingViewModel.onSelectDateResult(date)
        }
        listen("rma_time_result") { key, bundle ->
            shippingViewModel.onSelectTimeResult(bundle.getString(key))
        }
    }

}
