/*
 * Builds the cart's new-address form as one scrolling column of single-line fields. Each field
 * shows a value and an error read from CartNewAddressUiState, and each edit goes out through
 * onEvent as its own CartNewAddress event. The form keeps no text of its own, so a typed character
 * appears only once state comes back holding it. While isLoading is true every field is disabled
 * and a tap on save is dropped. CartAddressField draws every field and turns the two kinds of
 * error into one message.
 */
package app.ui.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import app.ui3.CartNewAddressUiState
import app.util.TextResource
import buttons.PrimaryButton
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressAction
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressApartmentChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressBuildingChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressCityChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressCompanyChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressCountryChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressEmailChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressEvent
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressFirstNameChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressLastNameChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressPhoneChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressPostcodeChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressRegionChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressStreetChanged
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressVatIdChanged
import pl.com.renneno.ecommerce.R

/** The cart's address form: a guest's e-mail, the name, company and VAT id, the address (region only where the country needs one), the phone after its prefix, and save. */
@Composable
fun AddressFormContent(isLoading: Boolean, state: CartNewAddressUiState, onEvent: (CartNewAddressEvent) -> Unit, padding: PaddingValues) {
    // Modifier order matters here: the scaffold's padding comes before verticalScroll, so the
    // content stays clear of the bars, while the 16dp padding after it moves with the scrolled
    // content.
    Column(Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only a guest is asked for an e-mail, and this is the only field that passes a plain-text
        // validation error as well as a resource error.
        if (state.isGuest) {
            CartAddressField(R.string.cart_new_address_email, state.email, state.emailError, state.emailValidationError, !isLoading) { onEvent(CartNewAddressEmailChanged(it)) }
        }
        // From here on every field passes null for the text error, so only its TextResource error
        // can show.
        CartAddressField(R.string.new_address_first_name, state.firstName, state.firstNameError, null, !isLoading) { onEvent(CartNewAddressFirstNameChanged(it)) }
        CartAddressField(R.string.new_address_last_name, state.lastName, state.lastNameError, null, !isLoading) { onEvent(CartNewAddressLastNameChanged(it)) }
        CartAddressField(R.string.new_address_company, state.company, state.companyError, null, !isLoading) { onEvent(CartNewAddressCompanyChanged(it)) }
        CartAddressField(R.string.new_address_vat_id, state.vatId, state.vatIdError, null, !isLoading) { onEvent(CartNewAddressVatIdChanged(it)) }
        CartAddressField(R.string.new_address_street, state.street, state.streetError, null, !isLoading) { onEvent(CartNewAddressStreetChanged(it)) }
        CartAddressField(R.string.new_address_building, state.building, state.buildingError, null, !isLoading) { onEvent(CartNewAddressBuildingChanged(it)) }
        CartAddressField(R.string.new_address_apartment, state.apartment, state.apartmentError, null, !isLoading) { onEvent(CartNewAddressApartmentChanged(it)) }
        CartAddressField(R.string.new_address_postcode, state.postcode, state.postcodeError, null, !isLoading) { onEvent(CartNewAddressPostcodeChanged(it)) }
        CartAddressField(R.string.new_address_city, state.city, state.cityError, null, !isLoading) { onEvent(CartNewAddressCityChanged(it)) }
        // When the state does not require a region, the field is left out and its value and error
        // are not shown.
        if (state.isRegionRequired) {
            CartAddressField(R.string.new_address_region, state.region, state.regionError, null, !isLoading) { onEvent(CartNewAddressRegionChanged(it)) }
        }
        CartAddressField(R.string.new_address_country, state.country, state.countryError, null, !isLoading) { onEvent(CartNewAddressCountryChanged(it)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The prefix is fixed text beside the field, not part of the number the user edits.
            Text(state.phonePrefix, Modifier.padding(end = 8.dp))
            // The text is cut before the event goes out, so the state never holds more than
            // phoneNumberMaxLength characters. With a limit of 9, a pasted 12-digit number keeps
            // its first 9. A negative limit would make take throw.
            CartAddressField(R.string.new_address_phone, state.phoneNumber, state.phoneNumberError, null, !isLoading) { onEvent(CartNewAddressPhoneChanged(it.take(state.phoneNumberMaxLength))) }
        }
        // The button stays enabled while loading; the lambda drops the tap instead. The label is
        // upper-cased with the device's default locale.
        PrimaryButton(stringResource(R.string.new_address_save).uppercase(), { if (!isLoading) onEvent(CartNewAddressAction.Submit) }, Modifier.fillMaxWidth())
    }
}

/**
 * A shared outlined field for the cart form. It is internal, so other files in the module can use
 * it too.
 */
@Composable
internal fun CartAddressField(label: Int, value: String, error: TextResource?, errorText: String?, enabled: Boolean, onChange: (String) -> Unit) {
    // A TextResource error wins over errorText, and a blank errorText counts as no error. With
    // error null and errorText " ", the message is null and the field shows no error.
    val message = error?.let { stringResource(it.resId) } ?: errorText?.takeIf { it.isNotBlank() }
    // isError and supportingText both come from the same message, so the red state and its text
    // always appear together.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(label)) },
        isError = message != null,
        supportingText = message?.let { { Text(it) } },
        singleLine = true,
    )
}
