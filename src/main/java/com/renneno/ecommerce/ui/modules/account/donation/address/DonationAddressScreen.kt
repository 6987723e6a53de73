/*
 * Draws the giving-away address form from the view model's state and sends each edit back as an
 * event. Ten text fields are built from one list of (value, error, event constructor) triples.
 * Every keystroke goes through handleEvent, which updates the state that this screen collects. A
 * field whose error is non-null shows one shared error text. The final button sends
 * ConfirmClicked.
 */
package com.renneno.ecommerce.ui.modules.account.donation.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import components.TextButton
import pl.com.renneno.ecommerce.R
import shared.DonationAddressEvent

/**
 * The account version's giving-away address (declared nowhere; written from its fragment and handler): a field for
 * each of the handler's events, marked where its check failed, and NEXT ([DonationAddressEvent.ConfirmClicked]).
 */
@Composable
fun DonationAddressScreen(viewModel: DonationAddressViewModel) {
    // Collection pauses while the screen is below STARTED, and each new state recomposes the form.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent = { event: DonationAddressEvent -> viewModel.handleEvent(event) }
    // The error's own string id is not shown; any non-null error shows this same text, so two
    // different failures look alike.
    val mark = stringResource(R.string.clothes_giving_away_address_field_error)
    Column(Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState())) {
        listOf(
            Triple(state.email, state.emailError, DonationAddressEvent::EmailChanged),
            Triple(state.firstName, state.firstNameError, DonationAddressEvent::FirstNameChanged),
            Triple(state.lastName, state.lastNameError, DonationAddressEvent::LastNameChanged),
            Triple(state.street, state.streetError, DonationAddressEvent::StreetChanged),
            Triple(state.houseNumber, state.houseNumberError, DonationAddressEvent::HouseNumberChanged),
            Triple(state.postalCode, state.postalCodeError, DonationAddressEvent::PostalCodeChanged),
            Triple(state.city, state.cityError, DonationAddressEvent::CityChanged),
            Triple(state.region, state.regionError, DonationAddressEvent::RegionChanged),
            Triple(state.phonePrefix, state.phonePrefixError, DonationAddressEvent::PhonePrefixChanged),
            Triple(state.phoneNumber, state.phoneNumberError, DonationAddressEvent::PhoneNumberChanged),
        ).forEach { (value, error, event) ->
            AppTextField(value = value, onValueChange = { onEvent(event(it)) }, modifier = Modifier.fillMaxWidth(), error = error?.let { mark })
            // Keeps an 8 dp gap under each field, including the last, before the button.
            Spacer(Modifier.height(8.dp))
        }
        // The button is always enabled, so checking the fields is left to the handling of
        // ConfirmClicked.
        TextButton(stringResource(R.string.general_next).uppercase(), { onEvent(DonationAddressEvent.ConfirmClicked) }, Modifier.fillMaxWidth())
    }
}
