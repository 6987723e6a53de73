/*
 * Turns each form event into an update of the view model's state. Edit events store the typed text
 * and clear that field's error. The confirm event checks every field, writes an error id for each
 * one that fails, and only when none fails builds the address and sends it on.
 */
package com.renneno.ecommerce.ui.modules.account.donation.address

import kotlinx.coroutines.flow.update
import shared.DonationAddressEvent
import shared.DonationPickupDirection
import validation.InputValidator

// Error values are string resource ids.
fun DonationAddressViewModel.handleEvent(event: DonationAddressEvent) {
    // Most edits cap their text with take, so a 7-character postal code keeps only its first 6
    // characters. Email and phone prefix are stored uncapped. Clearing the field's error on each
    // edit removes its message as soon as the user types.
    when (event) {
        is DonationAddressEvent.EmailChanged -> state.update { it.copy(email = event.value, emailError = null) }
        is DonationAddressEvent.FirstNameChanged ->
            state.update { it.copy(firstName = event.value.take(128), firstNameError = null) }
        is DonationAddressEvent.CityChanged -> state.update { it.copy(city = event.value.take(128), cityError = null) }
        is DonationAddressEvent.RegionChanged ->
            state.update {
                it.copy(
                    region = event.value.take(128),
                    regionError = null,
                )
            }

        is DonationAddressEvent.LastNameChanged ->
            state.update { it.copy(lastName = event.value.take(128), lastNameError = null) }
        is DonationAddressEvent.PhoneNumberChanged ->
            state.update { it.copy(phoneNumber = event.value.take(12), phoneNumberError = null) }
        is DonationAddressEvent.PhonePrefixChanged ->
            state.update { it.copy(phonePrefix = event.value, phonePrefixError = null) }
        is DonationAddressEvent.PostalCodeChanged ->
            state.update { it.copy(postalCode = event.value.take(6), postalCodeError = null) }
        is DonationAddressEvent.StreetChanged ->
            state.update { it.copy(street = event.value.take(128), streetError = null) }
        is DonationAddressEvent.HouseNumberChanged ->
            state.update { it.copy(houseNumber = event.value.take(128), houseNumberError = null) }
        DonationAddressEvent.ConfirmClicked -> {
            // hasError only ever goes from false to true, so every check still runs after a
            // failure and the form marks all bad fields at once instead of stopping at the first.
            var hasError = false
            // Email is checked only when userRepository has no email. A blank entry gets the
            // required message, and the !hasError guard below keeps the format check from
            // overwriting it, since only this email check can have set hasError by then.
            if (userRepository.email.isBlank() && uiState.value.email.isBlank()) {
                state.update { it.copy(emailError = 2132017822) }
                hasError = true
            }
            if (userRepository.email.isBlank() && !InputValidator.isValidEmail(uiState.value.email) && !hasError) {
                state.update { it.copy(emailError = 2132017818) }
                hasError = true
            }
            // A blank name and a malformed name get different ids, and both first and last name
            // share the same malformed-name id.
            if (uiState.value.firstName.isBlank()) {
                state.update { it.copy(firstNameError = 2132017823) }
                hasError = true
            } else if (!uiState.value.firstName.isBlank() && !InputValidator.isValidName(uiState.value.firstName)) {
                state.update { it.copy(firstNameError = 2132017833) }
                hasError = true
            }
            if (uiState.value.lastName.isBlank()) {
                state.update { it.copy(lastNameError = 2132017824) }
                hasError = true
            } else if (!uiState.value.lastName.isBlank() &&
                !InputValidator.isValidName(uiState.value.lastName)
            ) {
                state.update { it.copy(lastNameError = 2132017833) }
                hasError = true
            }
            if (uiState.value.street.isBlank()) {
                state.update { it.copy(streetError = 2132017827) }
                hasError = true
            }
            if (uiState.value.houseNumber.isBlank()) {
                state.update { it.copy(houseNumberError = 2132017819) }
                hasError = true
            }
            if (uiState.value.postalCode.isBlank()) {
                state.update { it.copy(postalCodeError = 2132017826) }
                hasError = true
            }
            if (uiState.value.city.isBlank()) {
                state.update { it.copy(cityError = 2132017820) }
                hasError = true
            }
            if (uiState.value.region.isBlank()) {
                state.update { it.copy(regionError = 2132017821) }
                hasError = true
            }
            // A non-blank number is still rejected when phoneNumberValidator, given the chosen
            // prefix and the known phonePrefixes, finds it invalid.
            if (uiState.value.phoneNumber.isBlank()) {
                state.update { it.copy(phoneNumberError = 2132017825) }
                hasError = true
            } else if (!phoneNumberValidator.isValid(
                    uiState.value.phonePrefix,
                    uiState.value.phoneNumber,
                    phonePrefixes,
                )
            ) {
                state.update { it.copy(phoneNumberError = 2132017838) }
                hasError = true
            }
            if (!hasError) {
                // When an address was passed in, the new one is published through addressResult,
                // which DonationAddressFragment observes, and the screen goes back. Otherwise the
                // flow moves forward to pickup, carrying the donation id and giving-away type from
                // the nav args.
                if (navArgs.currentAddress != null) {
                    addressResult.value = buildAddress()
                    navigateBack()
                } else {
                    val args = navArgs
                    val donationId = args.donationId
                    val givingAwayType = args.givingAwayType
                    val direction = DonationPickupDirection(donationId, buildAddress(), givingAwayType)
                    navigate(direction)
                }
            }
        }
    }
}
