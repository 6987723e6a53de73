/*
 * Builds the address form as one scrolling column bound directly to the view model's LiveData. A
 * shared Field composable turns a MutableLiveData of text plus an optional error LiveData into a
 * text field. Each keystroke is written into the view model's value. Errors and the message appear
 * when the view model posts string resource ids, and loading both shows a spinner and disables
 * Save.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.newaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.renneno.ecommerce.R

/**
 * Another version's checkout address form (declared nowhere; written from its fragment's call): each field two-way
 * with its view model value and its error, the country and region typed by name (a country changed sets the phone
 * prefix and the regions), the company switch, the VAT message, and Save, which checks and submits the form.
 */
@Composable
fun CartNewAddressContent(viewModel: CartNewAddressViewModel) {
    // Each flag counts as false until its LiveData holds a value, and the checks against true
    // below treat null the same way.
    val loading = viewModel.isLoading.observeAsState(false).value
    val isCompany = viewModel.isCompany.observeAsState(false).value
    // errorMessages has no initial value, so no message is drawn until the view model posts a
    // resource id.
    val message = viewModel.errorMessages.observeAsState().value
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (loading == true) CircularProgressIndicator()
        Field(R.string.cart_new_address_email, viewModel.email, viewModel.emailError)
        Field(R.string.new_address_first_name, viewModel.firstName, viewModel.firstNameError)
        Field(R.string.new_address_last_name, viewModel.lastName, viewModel.lastNameError)
        Row {
            Text(stringResource(R.string.new_address_company))
            // The switch writes isCompany directly. Turning it off hides the company name and VAT
            // fields but leaves their values in the view model.
            Switch(checked = isCompany == true, onCheckedChange = { viewModel.isCompany.value = it })
        }
        if (isCompany == true) {
            // The company name has no error source, so it never shows an error.
            Field(R.string.new_address_company, viewModel.companyName, null)
            Field(R.string.new_address_vat_id, viewModel.vatId, viewModel.vatIdError)
        }
        Field(R.string.new_address_street, viewModel.street, viewModel.streetError)
        Field(R.string.new_address_postcode, viewModel.postcode, viewModel.postcodeError)
        Field(R.string.new_address_city, viewModel.city, viewModel.cityError)
        // Every keystroke in the country field updates the phone prefix and reloads the regions
        // with false, so both follow the typed name as it changes.
        Field(R.string.new_address_country, viewModel.countryName, viewModel.countryError) {
            viewModel.updatePhonePrefix()
            viewModel.reloadRegionsByCountry(false)
        }
        // The region field is drawn only while isRegionRequired holds true.
        if (viewModel.isRegionRequired.observeAsState(false).value == true) {
            Field(R.string.new_address_region, viewModel.region, viewModel.regionError)
        }
        Row {
            // Prefix and number share the row 1 to 2 by weight, which replaces Field's default
            // full width.
            Field(R.string.new_address_prefix, viewModel.phonePrefix, null, Modifier.weight(1f))
            Field(R.string.new_address_phone, viewModel.phoneNumber, viewModel.phoneError, Modifier.weight(2f))
        }
        message?.let { Text(stringResource(it)) }
        // Save is disabled while loading is true, and the button's click calls submitForm
        // directly.
        Button(onClick = viewModel::submitForm, enabled = loading != true, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.new_address_save))
        }
    }
}

/** A form field over [value], its error under it (also the other version's address form's). */
@Composable
internal fun Field(
    label: Int,
    value: MutableLiveData<String>,
    error: LiveData<Int>?,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onChanged: () -> Unit = {},
) {
    // The text starts empty until the LiveData holds a value.
    val text = value.observeAsState("").value
    val errorRes = error?.observeAsState()?.value
    // Field keeps no text state of its own: each change is written to the LiveData and shown once
    // observed back, and onChanged runs after every write. A non-null error resource id both marks
    // the field in error and supplies its supporting text.
    OutlinedTextField(
        value = text.orEmpty(),
        onValueChange = { value.value = it; onChanged() },
        label = { Text(stringResource(label)) },
        isError = errorRes != null,
        supportingText = errorRes?.let { { Text(stringResource(it)) } },
        modifier = modifier,
    )
}
