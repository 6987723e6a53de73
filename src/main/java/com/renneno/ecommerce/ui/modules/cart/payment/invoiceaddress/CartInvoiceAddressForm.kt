/*
 * A Compose invoice address form that keeps no field state of its own. AddressFormContent draws
 * every field from CartInvoiceAddressUiState and reports changes through onEvent. A typed value
 * goes out as FieldChanged, carrying a function that turns the current state into the next one.
 * The country goes out as CountryChanged, and the save button sends Submit. The receiver of
 * onEvent applies these and passes the new state back in, while ShopAppBar draws the title
 * separately.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.invoice.CartInvoiceAddressUiState
import app.ui.address.CartAddressField
import app.util.TextResource
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** What the invoice address form sends: save, the country's name, and a field's new value (which clears that field's error). */
sealed interface CartInvoiceAddressEvent {
    object Submit : CartInvoiceAddressEvent

    data class CountryChanged(val name: String) : CartInvoiceAddressEvent

    /**
     * Carries a state transformation rather than a value, so the receiver applies it to whatever
     * state it holds at that moment. As a plain class, two such events are equal only if they are
     * the same object.
     */
    class FieldChanged(val applyTo: (CartInvoiceAddressUiState) -> CartInvoiceAddressUiState) : CartInvoiceAddressEvent
}

/** The screen's top bar: its title alone (back is the system's). */
@Composable
fun ShopAppBar(title: String, titleAlignment: Alignment.Horizontal) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = titleAlignment) {
        Text(title, style = AppTextStyles.titleMedium)
    }
}

/** The invoice address form: name, company and VAT id, the address (region only where the country needs one), the phone after its prefix, and save. */
@Composable
fun AddressFormContent(enabled: Boolean, state: CartInvoiceAddressUiState, onEvent: (CartInvoiceAddressEvent) -> Unit) {
    // Wraps an update so each field's callback stays a one-line copy of the state.
    fun change(update: (CartInvoiceAddressUiState) -> CartInvoiceAddressUiState) = onEvent(CartInvoiceAddressEvent.FieldChanged(update))
    // A null resource id becomes a null error, so the field shows no message.
    fun error(res: Int?) = res?.let { TextResource.fromRes(it) }
    // The 56dp top padding sits outside the scroll area and stays fixed, while the inner 16dp is
    // part of the scrolled content.
    Column(Modifier.padding(top = 56.dp).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each edit also clears that field's own error, so a validation message disappears as soon
        // as the user types in the field.
        CartAddressField(R.string.new_address_first_name, state.firstName, error(state.firstNameError), null, enabled) { v -> change { it.copy(firstName = v, firstNameError = null) } }
        CartAddressField(R.string.new_address_last_name, state.lastName, error(state.lastNameError), null, enabled) { v -> change { it.copy(lastName = v, lastNameError = null) } }
        CartAddressField(R.string.new_address_company, state.company, error(state.companyError), null, enabled) { v -> change { it.copy(company = v, companyError = null) } }
        CartAddressField(R.string.new_address_vat_id, state.vatId, error(state.vatIdError), null, enabled) { v -> change { it.copy(vatId = v, vatIdError = null) } }
        CartAddressField(R.string.new_address_street, state.street, error(state.streetError), null, enabled) { v -> change { it.copy(street = v, streetError = null) } }
        CartAddressField(R.string.new_address_building, state.building, error(state.buildingError), null, enabled) { v -> change { it.copy(building = v, buildingError = null) } }
        CartAddressField(R.string.new_address_apartment, state.apartment, error(state.apartmentError), null, enabled) { v -> change { it.copy(apartment = v, apartmentError = null) } }
        CartAddressField(R.string.new_address_postcode, state.postcode, error(state.postcodeError), null, enabled) { v -> change { it.copy(postcode = v, postcodeError = null) } }
        CartAddressField(R.string.new_address_city, state.city, error(state.cityError), null, enabled) { v -> change { it.copy(city = v, cityError = null) } }
        // When no region is required the field is not drawn, and whatever region value the state
        // holds is left untouched.
        if (state.isRegionRequired) {
            CartAddressField(R.string.new_address_region, state.region, error(state.regionError), null, enabled) { v -> change { it.copy(region = v, regionError = null) } }
        }
        // The country is sent as a name in CountryChanged rather than as a state update, so this
        // form neither sets countryName nor clears countryNameError itself.
        CartAddressField(R.string.new_address_country, state.countryName, error(state.countryNameError), null, enabled) { onEvent(CartInvoiceAddressEvent.CountryChanged(it)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(state.prefix, Modifier.padding(end = 8.dp))
            // The typed value is cut to phoneNumberMaxLength; with a limit of 9, typing
            // "1234567890" stores "123456789".
            CartAddressField(R.string.new_address_phone, state.telephone, error(state.telephoneError), null, enabled) { v -> change { it.copy(telephone = v.take(state.phoneNumberMaxLength), telephoneError = null) } }
        }
        // The button stays clickable while the form is disabled, but a click then sends nothing.
        PrimaryButton(stringResource(R.string.new_address_save).uppercase(), { if (enabled) onEvent(CartInvoiceAddressEvent.Submit) }, Modifier.fillMaxWidth())
    }
}
