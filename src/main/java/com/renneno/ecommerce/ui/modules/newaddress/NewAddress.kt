/*
 * Builds the address form as a scrolling Compose column bound to NewAddressViewModel's LiveData
 * values. Loading state and the error message are observed once at the top and gate the progress
 * indicator, the message text and both buttons. Each Field gets a value LiveData and an error
 * LiveData, or null where no error is shown. The region field is composed only while the view
 * model says it is required. The private Mark draws a checkbox row that writes straight into a
 * Boolean? LiveData.
 */
package com.renneno.ecommerce.ui.modules.newaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.modules.cart.delivery.newaddress.Field
import pl.com.renneno.ecommerce.R

/**
 * The older account address form (declared nowhere; written from its fragment's call): each field two-way with its
 * view model value and error, the country typed by name (it sets the phone prefix and the regions), the region where
 * the country needs one, the default delivery and billing marks, the VAT message, Save (a new address or the edited
 * one) and, when editing, Delete.
 */
@Composable
fun NewAddress(viewModel: NewAddressViewModel) {
    // Starts at false, so the first frame shows no spinner and enabled buttons. The `== true` and
    // `!= true` checks below also treat a null posted later as not loading.
    val loading = viewModel.isLoading.observeAsState(false).value
    // Passed to stringResource below, so the value must be a string resource id; null shows no
    // message.
    val message = viewModel.errorMessage.observeAsState().value
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (loading == true) CircularProgressIndicator()
        Field(R.string.new_address_first_name, viewModel.firstName, viewModel.firstNameError)
        Field(R.string.new_address_last_name, viewModel.lastName, viewModel.lastNameError)
        Field(R.string.new_address_company, viewModel.companyName, null)
        Field(R.string.new_address_vat_id, viewModel.vatId, viewModel.vatIdError)
        Field(R.string.new_address_street, viewModel.street, viewModel.streetError)
        Field(R.string.new_address_postcode, viewModel.postcode, viewModel.postcodeError)
        Field(R.string.new_address_city, viewModel.city, viewModel.cityError)
        // This block is handed to Field for the country. By its order, the phone prefix is updated
        // before the regions are reloaded.
        Field(R.string.new_address_country, viewModel.selectedCountry, viewModel.countryError) {
            viewModel.updatePhonePrefix()
            viewModel.reloadRegionsByCountry(false)
        }
        // When the flag turns false the field leaves the composition, but nothing here clears
        // viewModel.region, so its last value stays in the view model.
        if (viewModel.isRegionRequired.observeAsState(false).value == true) {
            Field(R.string.new_address_region, viewModel.region, viewModel.regionError)
        }
        Row {
            // Weights 1f and 2f split the row so the prefix takes one third of the width and the
            // number takes two thirds.
            Field(R.string.new_address_prefix, viewModel.phonePrefix, null, Modifier.weight(1f))
            Field(R.string.new_address_phone, viewModel.phoneNumber, viewModel.phoneError, Modifier.weight(2f))
        }
        Mark(R.string.new_address_default_delivery, viewModel.isPostalAddress)
        Mark(R.string.new_address_default_billing, viewModel.isInvoiceAddress)
        message?.let { Text(stringResource(it)) }
        Button(
            onClick = { if (viewModel.addressToEdit == null) viewModel.submitNewAddress() else viewModel.submitUpdateAddress() },
            enabled = loading != true,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.new_address_save))
        }
        // Delete is shown only in edit mode and is disabled during loading, like Save.
        if (viewModel.addressToEdit != null) {
            TextButton(onClick = viewModel::deleteAddress, enabled = loading != true, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.general_delete))
            }
        }
    }
}

/**
 * Shows checked only when the value is exactly true, so null and false both look unchecked. A tap
 * writes the new Boolean into the LiveData, and observeAsState then recomposes the row.
 */
@Composable
private fun Mark(label: Int, checked: MutableLiveData<Boolean?>) {
    Row {
        Checkbox(checked = checked.observeAsState().value == true, onCheckedChange = { checked.value = it })
        Text(stringResource(label))
    }
}
