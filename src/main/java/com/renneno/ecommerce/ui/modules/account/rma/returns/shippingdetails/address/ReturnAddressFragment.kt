/*
 * Hosts the return address form and reacts to view model events: the Compose screen draws the
 * form, while LiveData observers show error dialogs and pass address results on.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.address.ReturnAddressHiltBase
import app.address.ReturnAddressCallback

class ReturnAddressFragment : ReturnAddressHiltBase() {

    override val viewModel by viewModels<ReturnAddressViewModel>()

    @Composable
    override fun handleNavigation() {
        ReturnAddressScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any emission shows the dialog, whatever its value, unlike the screen, which only shows
        // it for true.
        viewModel.formStateHolderErrorSource.observe(viewLifecycleOwner) {
            showFormErrorDialog()
        }
        viewModel.refreshTrigger.observe(viewLifecycleOwner) {
            showRetryErrorDialog()
        }
        // Each address result goes to a new ReturnAddressCallback bound to this fragment.
        viewModel.addressResult.observe(viewLifecycleOwner) { ReturnAddressCallback(this, 0).invoke(it) }
    }
}
