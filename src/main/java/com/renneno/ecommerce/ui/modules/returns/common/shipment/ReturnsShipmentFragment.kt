/*
 * Runs the returns shipment screen. It binds the view model to the layout and feeds the view
 * model's item list into a recycler adapter. It also listens for results from four other screens
 * and passes each value back into the view model. Two result keys carry an address, one carries a
 * date and one carries a pickup time.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsShipmentFragmentBinding
import extensions.setResultListener
import java.util.Calendar
import observers.ObserverAdapter
import shipmentitems.ReturnsShipmentAdapter

@AndroidEntryPoint
class ReturnsShipmentFragment :
    BaseFragment<
            ReturnsShipmentFragmentBinding>(R.layout.returns_shipment_fragment) {

    override val viewModel: ReturnsShipmentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The binding uses the view's lifecycle, not the fragment's, so layout expressions
            // stop observing once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val adapter = ReturnsShipmentAdapter(ReturnsShipmentAdapter.diffCallback)
        binding.recyclerView.adapter = adapter
        // Each list from items goes to the adapter's submitList, and only while the view lifecycle
        // is active.
        viewModel.items.observe(viewLifecycleOwner, ObserverAdapter(adapter::submitList))

        // Scanner and address-picker results both carry an address under the same EXTRA_ADDRESS
        // key, so both end in onAddressChanged.
        setResultListener("return_scanner_result") { _, bundle ->
            viewModel.onAddressChanged(
                bundle.requireParcelable(
                    ReturnsConstantsModule.EXTRA_ADDRESS
                )
            )
        }
        setResultListener("returns_address_result") { _, bundle ->
            viewModel.onAddressChanged(
                bundle.requireParcelable(
                    ReturnsConstantsModule.EXTRA_ADDRESS
                )
            )
        }
        setResultListener("returns_date_result") { _, bundle ->
            viewModel.onDateChanged(
                bundle.requireSerializable(DateFragment.ARG_CALENDAR) as Calendar
            )
        }
        setResultListener("returns_time_result") { _, bundle ->
            viewModel.onPickupTimeChanged(bundle.getString(TimeFragment.EXTRA_TIME))
        }
    }
}
