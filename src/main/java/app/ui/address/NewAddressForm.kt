/*
 * Builds the account's new-address form: one scrolling column of single-line fields, then two
 * checkboxes for the default delivery and billing address, then save. Each field reads its value
 * and its error's string id from NewAddressUiState, and each edit or toggle is sent through
 * onEvent as its own addressform event. The form keeps no text of its own, so what it shows is
 * always what the state holds. While loading, the fields and checkboxes are disabled and save
 * ignores taps. AddressField draws every field from a label id, a value and an optional error id.
 */
package app.ui.address

import addressform.ApartmentChanged
import addressform.CityChanged
import addressform.CompanyChanged
import addressform.CountryChanged
import addressform.DefaultBillingChanged
import addressform.DefaultDeliveryChanged
import addressform.HouseNumberChanged
import addressform.NameChanged
import addressform.NewAddressAction
import addressform.NewAddressEvent
import addressform.PhoneChanged
import addressform.PostalCodeChanged
import addressform.RegionChanged
import addressform.StreetChanged
import addressform.SurnameChanged
import addressform.VatIdChanged
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.change.NewAddressUiState
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R

/** The address form: the customer's name, company and VAT id, the address (region only where the country needs one), the phone after its prefix, the default flags, and save. */
@Composable
fun AddressFormContent(loading: Boolean, uiState: NewAddressUiState, onEvent: (NewAddressEvent) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size and padding sit outside the scroll, while the
    // 16dp padding moves with the scrolled content.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Event names do not always match the labels: the first name sends NameChanged, the last
        // name SurnameChanged, and the building HouseNumberChanged.
        AddressField(R.string.new_address_first_name, uiState.firstName, uiState.firstNameError, !loading) { onEvent(NameChanged(it)) }
        AddressField(R.string.new_address_last_name, uiState.lastName, uiState.lastNameError, !loading) { onEvent(SurnameChanged(it)) }
        AddressField(R.string.new_address_company, uiState.company, uiState.companyError, !loading) { onEvent(CompanyChanged(it)) }
        AddressField(R.string.new_address_vat_id, uiState.vatId, uiState.vatIdError, !loading) { onEvent(VatIdChanged(it)) }
        AddressField(R.string.new_address_street, uiState.street, uiState.streetError, !loading) { onEvent(StreetChanged(it)) }
        AddressField(R.string.new_address_building, uiState.building, uiState.buildingError, !loading) { onEvent(HouseNumberChanged(it)) }
        AddressField(R.string.new_address_apartment, uiState.apartment, uiState.apartmentError, !loading) { onEvent(ApartmentChanged(it)) }
        AddressField(R.string.new_address_postcode, uiState.postcode, uiState.postcodeError, !loading) { onEvent(PostalCodeChanged(it)) }
        AddressField(R.string.new_address_city, uiState.city, uiState.cityError, !loading) { onEvent(CityChanged(it)) }
        // The region field is shown only when the state requires one; otherwise its value and
        // error stay hidden.
        if (uiState.isRegionRequired) {
            AddressField(R.string.new_address_region, uiState.region, uiState.regionError, !loading) { onEvent(RegionChanged(it)) }
        }
        // The country is shown and edited by name; CountryChanged carries the typed text as it is.
        AddressField(R.string.new_address_country, uiState.countryName, uiState.countryNameError, !loading) { onEvent(CountryChanged(it)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The phone prefix is fixed text in front of the field and is not part of the
            // telephone value.
            Text(uiState.prefix, Modifier.padding(end = 8.dp))
            // The number is cut to phoneNumberMaxLength before the event, so a longer paste keeps
            // only its leading characters and the state never goes past the limit.
            AddressField(R.string.new_address_phone, uiState.telephone, uiState.telephoneError, !loading) { onEvent(PhoneChanged(it.take(uiState.phoneNumberMaxLength))) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkboxes are disabled while loading, unlike save, which stays enabled and
            // drops the tap in its lambda.
            Checkbox(uiState.isDefaultDelivery, { onEvent(DefaultDeliveryChanged(it)) }, enabled = !loading)
            Text(stringResource(R.string.new_address_default_delivery))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(uiState.isDefaultBilling, { onEvent(DefaultBillingChanged(it)) }, enabled = !loading)
            Text(stringResource(R.string.new_address_default_billing))
        }
        // The label is upper-cased with the default locale, and SubmitAddress is sent only when
        // not loading.
        PrimaryButton(stringResource(R.string.new_address_save).uppercase(), { if (!loading) onEvent(NewAddressAction.SubmitAddress) }, Modifier.fillMaxWidth())
    }
}

/**
 * The error is a string resource id that is resolved only when it is not null. The same null check
 * sets both isError and the supporting text, so they always change together.
 */
@Composable
private fun AddressField(label: Int, value: String, error: Int?, enabled: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        singleLine = true,
    )
}
