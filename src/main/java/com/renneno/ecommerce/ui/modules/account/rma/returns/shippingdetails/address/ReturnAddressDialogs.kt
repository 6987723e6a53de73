package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address

import androidx.appcompat.app.AlertDialog
import pl.com.renneno.ecommerce.R

/** The form's error dialog (declared nowhere; written from the fragment's call): a save found fields to mend. */
internal fun ReturnAddressFragment.showFormErrorDialog() {
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.return_address_form_error)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** The retry dialog (declared nowhere; written from the fragment's call): loading failed, retry loads the form's lists again. */
internal fun ReturnAddressFragment.showRetryErrorDialog() {
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.generic_error_description)
        .setPositiveButton(R.string.generic_error_button) { _, _ -> viewModel.onInit() }
        .show()
}
