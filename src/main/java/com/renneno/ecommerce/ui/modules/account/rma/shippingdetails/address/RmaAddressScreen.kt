/*
 * Renders the return address form as a scrolling column of single-line text fields with a save
 * button underneath. Each field reads its value and an optional error resource from the view
 * model's state flow, and sends a typed event to the view model on every keystroke. The save
 * button sends the submit event. The fields hold no text of their own: a keystroke appears only
 * after the view model's event handling writes it into the state and the flow emits again.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R
import screens.RmaAddressEvent

/**
 * The other version's return address form (declared nowhere; written from the fragment's call and the handler's
 * events): name, street, postcode, city, region, country, phone, and save.
 */
@Composable
fun RmaAddressScreen(viewModel: RmaAddressViewModel) {
    // collectAsState recomposes the form whenever the view model emits a new state.
    val state by viewModel.uiState.collectAsState()
    // Taken once so that every field lambda and the button share a single reference.
    val onEvent = viewModel::onEvent
    // Scrolling keeps the save button reachable when the fields are taller than the screen.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        RmaAddressField(R.string.new_address_first_name, state.firstname, state.firstnameError) { onEvent(RmaAddressEvent.FirstNameChanged(it)) }
        RmaAddressField(R.string.new_address_last_name, state.lastname, state.lastnameError) { onEvent(RmaAddressEvent.LastNameChanged(it)) }
        RmaAddressField(R.string.new_address_street, state.street1, state.street1Error) { onEvent(RmaAddressEvent.AddressLineChanged(it)) }
        RmaAddressField(R.string.new_address_postcode, state.postcode, state.postcodeError) { onEvent(RmaAddressEvent.PostalCodeChanged(it)) }
        RmaAddressField(R.string.new_address_city, state.city, state.cityError) { onEvent(RmaAddressEvent.CityChanged(it)) }
        // The region field edits state.regionId directly as text.
        RmaAddressField(R.string.new_address_region, state.regionId, state.regionError) { onEvent(RmaAddressEvent.RegionChanged(it)) }
        // The country can be null in the state; orEmpty shows a blank field instead, because the
        // text field needs a String.
        RmaAddressField(R.string.new_address_country, state.country.orEmpty(), state.countryError) { onEvent(RmaAddressEvent.CountryChanged(it)) }
        RmaAddressField(R.string.new_address_phone, state.telephone, state.phoneError) { onEvent(RmaAddressEvent.PhoneChanged(it)) }
        // The label is uppercased at runtime, so a resource reading "Save" shows as "SAVE".
        PrimaryButton(stringResource(R.string.new_address_save).uppercase(), { onEvent(RmaAddressEvent.SubmitClicked) }, Modifier.fillMaxWidth())
    }
}

/**
 * error is a string resource id, and null means the field is valid.
 */
@Composable
private fun RmaAddressField(label: Int, value: String, error: Int?, onChange: (String) -> Unit) {
    // When error is set, the field is drawn in its error style with the message beneath it; a null
    // error passes no supporting text, so no slot is reserved.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        singleLine = true,
    )
}
