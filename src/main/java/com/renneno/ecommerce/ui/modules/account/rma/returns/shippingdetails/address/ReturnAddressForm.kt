/*
 * Renders the return address form as a scrolling column of single-line outlined fields. Each field
 * is bound to one value and one optional error string id from ReturnAddressUiState. Each edit
 * becomes the matching change event passed to onEvent. The form keeps no state of its own, so it
 * shows exactly the state the caller passes on the next composition.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.ApartmentChange
import app.address.BuildingChange
import app.address.CityChange
import app.address.CountryChange
import app.address.FirstNameChange
import app.address.LastNameChange
import app.address.PhoneChange
import app.address.PostcodeChange
import app.address.PrefixChange
import app.address.RegionChange
import app.address.ReturnAddressUiState
import app.address.StreetChange
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R

/**
 * The return address form (declared nowhere; written from the screen's call): name, street, building, apartment,
 * postcode, city, the region where the country needs one, the country, the phone after its prefix, and save. The
 * form's error dialog that [errorDialogVisible] tells of is the fragment's (showFormErrorDialog).
 */
@Composable
fun AddressFormContent(errorDialogVisible: Boolean, state: ReturnAddressUiState, onEvent: (ReturnAddressEvent) -> Unit) {
    // The whole column scrolls, so the save button at the bottom stays reachable on short screens.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each field sends its full text on every keystroke; a message appears only when the state
        // carries an error id for that field.
        ReturnAddressField(R.string.new_address_first_name, state.firstName, state.firstNameError) { onEvent(FirstNameChange(it)) }
        ReturnAddressField(R.string.new_address_last_name, state.lastName, state.lastNameError) { onEvent(LastNameChange(it)) }
        ReturnAddressField(R.string.new_address_street, state.street, state.streetError) { onEvent(StreetChange(it)) }
        ReturnAddressField(R.string.new_address_building, state.building, state.buildingError) { onEvent(BuildingChange(it)) }
        ReturnAddressField(R.string.new_address_apartment, state.apartment, state.apartmentError) { onEvent(ApartmentChange(it)) }
        ReturnAddressField(R.string.new_address_postcode, state.postcode, state.postcodeError) { onEvent(PostcodeChange(it)) }
        ReturnAddressField(R.string.new_address_city, state.city, state.cityError) { onEvent(CityChange(it)) }
        // The region row is composed only while isRegionRequired is true, so without it there is
        // no region field and no RegionChange can be sent.
        if (state.isRegionRequired) {
            ReturnAddressField(R.string.new_address_region, state.region, state.regionError) { onEvent(RegionChange(it)) }
        }
        ReturnAddressField(R.string.new_address_country, state.countryName, state.countryNameError) { onEvent(CountryChange(it)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The prefix field has no label and no error; if the column is 360 dp wide, the row is
            // 328 dp after the 16 dp padding, so the prefix gets about 98 dp including its 8 dp
            // gap, and the phone gets about 230 dp.
            OutlinedTextField(state.prefix, { onEvent(PrefixChange(it)) }, Modifier.weight(0.3f).padding(end = 8.dp), singleLine = true)
            // The phone field is wrapped in a weighted Row because ReturnAddressField takes no
            // modifier; its own fillMaxWidth then fills that 70% share.
            Row(Modifier.weight(0.7f)) {
                ReturnAddressField(R.string.new_address_phone, state.telephone, state.telephoneError) { onEvent(PhoneChange(it)) }
            }
        }
        // Save sends only SaveAddressClicked; its label is the string resource upper-cased at
        // runtime.
        PrimaryButton(stringResource(R.string.new_address_save).uppercase(), { onEvent(SaveAddressClicked) }, Modifier.fillMaxWidth())
    }
}

/**
 * Shared field: label and error are string resource ids, and a null error means no error colour
 * and no supporting text.
 */
@Composable
private fun ReturnAddressField(label: Int, value: String, error: Int?, onChange: (String) -> Unit) {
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
