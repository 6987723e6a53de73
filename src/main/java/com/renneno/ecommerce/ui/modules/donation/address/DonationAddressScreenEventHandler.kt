/*
 * Turns each address-form event into a change of the donation view model's form state, and
 * validates the whole form on submit. A field edit replaces one value and clears that field's
 * error. SubmitClicked reads the current values and sets a string-resource error on every failing
 * field, then stops if any check failed. A valid form either hands the built address back through
 * the view model's events and reloads, when an existing address is being edited, or posts a
 * command that opens the giving-away summary.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.isNameLike
import core.matchesPattern
import app.ui.donation.ActionToClothesGivingAwaySummary
import app.ui.donation.BuildingChanged
import app.ui.donation.CityChanged
import app.ui.donation.ComponentBase
import app.ui.donation.EmailChanged
import app.ui.donation.FirstNameChanged
import app.ui.donation.LastNameChanged
import app.ui.donation.PhoneNumberChanged
import app.ui.donation.PhoneNumberPrefixChanged
import app.ui.donation.PostalCodeChanged
import app.ui.donation.StreetChanged
import donation.SubmitClicked
import app.ui.donation.VoivodeshipChanged
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

/**
 * Implements a plain function type, so it can be passed wherever an event callback is expected; it
 * holds no state beyond the view model.
 */
internal class DonationAddressScreenEventHandler(
    private val viewModel: DonationAddressViewModel,
) : (ComponentBase) -> Unit {

    override fun invoke(e: ComponentBase) {
        viewModel.stateFlow.run {
            // Most edits are capped before storing: postal code at 6 characters, phone number at
            // 12, names and address lines at 128. For example, pasting "00-9501" stores "00-950".
            // Email and phone prefix are stored as given.
            when (e) {
                is EmailChanged -> update { it.copy(email = e.email, emailError = null) }
                is FirstNameChanged -> update { it.copy(firstName = e.firstName.take(128), firstNameError = null) }
                is CityChanged -> update { it.copy(city = e.city.take(128), cityError = null) }
                is VoivodeshipChanged -> update { it.copy(voivodeship = e.voivodeship.take(128), voivodeshipsError = null) }
                is LastNameChanged -> update { it.copy(lastName = e.lastName.take(128), lastNameError = null) }
                is PhoneNumberChanged -> update { it.copy(phoneNumber = e.phoneNumber.take(12), phoneNumberError = null) }
                is PhoneNumberPrefixChanged -> update {
                    it.copy(phoneNumberPrefix = e.phoneNumberPrefix, phoneNumberPrefixError = null)
                }
                is PostalCodeChanged -> update { it.copy(postalCode = e.postalCode.take(6), postalCodeError = null) }
                is StreetChanged -> update { it.copy(street = e.street.take(128), streetError = null) }
                is BuildingChanged -> update { it.copy(building = e.building.take(128), buildingError = null) }
                SubmitClicked -> {
                    with(viewModel) {
                        // Values checked below come from stateHolder.value, read once here, so the
                        // error updates made through stateFlow do not change what later checks
                        // see.
                        with(stateHolder.value) {
                            // Every check runs before the single exit, so all invalid fields show
                            // their errors at once rather than only the first.
                            var hasErrors = false

                            // Email is validated only when no auth token is stored. A blank email
                            // gets the empty error and a malformed one the wrong-email error. With
                            // a token, any email passes.
                            if (email.isBlank()
                                && preferencesRepository.getAuthToken().isBlank()
                            ) {
                                stateFlow.update {
                                    it.copy(
                                        emailError = R.string.error_form_email_empty,
                                    )
                                }
                                hasErrors = true
                            } else if (!email.matchesPattern()
                                && preferencesRepository.getAuthToken().isBlank()
                            ) {
                                stateFlow.update {
                                    it.copy(
                                        emailError = R.string.error_entered_wrong_email,
                                    )
                                }
                                hasErrors = true
                            }

                            // First and last names use the same rule: a blank value gets the empty
                            // error, and a non-blank value that fails isNameLike gets the
                            // invalid-characters error.
                            if (firstName.isBlank()) {
                                stateFlow.update { it.copy(firstNameError = R.string.error_form_first_name_empty) }
                                hasErrors = true
                            } else if (!firstName.isNameLike()) {
                                stateFlow.update { it.copy(firstNameError = R.string.error_invalid_characters) }
                                hasErrors = true
                            }

                            if (lastName.isBlank()) {
                                stateFlow.update { it.copy(lastNameError = R.string.error_form_last_name_empty) }
                                hasErrors = true
                            } else if (!lastName.isNameLike()) {
                                stateFlow.update { it.copy(lastNameError = R.string.error_invalid_characters) }
                                hasErrors = true
                            }

                            // Street, building, postal code, city and voivodeship are only checked
                            // for being blank here; input is only limited by the length caps
                            // above.
                            if (street.isBlank()) {
                                stateFlow.update { it.copy(streetError = R.string.error_form_street_empty) }
                                hasErrors = true
                            }

                            if (building.isBlank()) {
                                stateFlow.update { it.copy(buildingError = R.string.error_form_building_empty) }
                                hasErrors = true
                            }

                            if (postalCode.isBlank()) {
                                stateFlow.update { it.copy(postalCodeError = R.string.error_form_postcode_empty) }
                                hasErrors = true
                            }

                            if (city.isBlank()) {
                                stateFlow.update { it.copy(cityError = R.string.error_form_city_empty) }
                                hasErrors = true
                            }

                            if (voivodeship.isBlank()) {
                                stateFlow.update { it.copy(voivodeshipsError = R.string.error_form_county_empty) }
                                hasErrors = true
                            }

                            // A blank number gets the empty error. Otherwise the use case checks
                            // it together with the prefix and the upper-cased country code, and a
                            // null result means the number is valid.
                            val phoneNumberError = if (phoneNumber.isBlank()) {
                                R.string.error_form_phone_number_empty
                            } else {
                                if (!isPhoneNumberValidUseCase(
                                        prefix = phoneNumberPrefix,
                                        phoneNumber = phoneNumber,
                                        countryCode = countryCode.uppercase(),
                                    )
                                ) {
                                    R.string.error_wrong_phone_number
                                } else {
                                    null
                                }
                            }
                            if (phoneNumberError != null) {
                                stateFlow.update { it.copy(phoneNumberError = phoneNumberError) }
                                hasErrors = true
                            }

                            // Returning leaves invoke, so nothing is built or sent. The errors set
                            // above stay until the user edits those fields.
                            if (hasErrors) {
                                return
                            }

                            with(state) {
                                // When editing, the address goes to events, which the fragment
                                // forwards as a fragment result, and retry() runs. Otherwise the
                                // summary is opened with the box count, the address and the
                                // giving-away type.
                                if (addressToEdit != null) {
                                    events.value = buildAddress()
                                    retry()
                                } else {
                                    postCommand(
                                        ActionToClothesGivingAwaySummary(
                                            numberOfBoxes = numberOfBoxes,
                                            address = buildAddress(),
                                            givingAwayType = givingAwayType,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
