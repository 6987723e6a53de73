/*
 * Hosts the RMA address screen in a fragment and reacts to the view model's one-off results. Both
 * observers use viewLifecycleOwner, so they stop when the fragment's view is destroyed.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import screens.BaseFragment

class RmaAddressFragment : BaseFragment() {

    private val viewModel by viewModels<RmaAddressViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission navigates, whatever value it holds, and rmaId is read at that moment.
        viewModel.submitResult.observe(viewLifecycleOwner) {
            findNavController().navigate(RmaAddressFragmentDirections.actionSummary(viewModel.rmaId))
        }
        // Validation messages are shown as errors, unlike ShowMessage events, which pass false.
        viewModel.validationResult.observe(viewLifecycleOwner) { message ->
            viewModel.showMessage(message, true)
        }
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        RmaAddressScreen(viewModel)
    }
}
